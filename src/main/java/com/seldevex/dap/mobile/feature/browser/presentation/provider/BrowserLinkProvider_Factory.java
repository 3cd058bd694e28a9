/*
 * Supplies dependency-free BrowserLinkProvider objects for Dagger. One shared factory is reused,
 * while get() and newInstance() build a fresh provider on every call.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.provider;

import dagger.internal.Factory;

public final class BrowserLinkProvider_Factory implements Factory<BrowserLinkProvider> {
  @Override
  public BrowserLinkProvider get() {
    return newInstance();
  }

  public static BrowserLinkProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserLinkProvider newInstance() {
    return new BrowserLinkProvider();
  }

  private static final class InstanceHolder {
    static final BrowserLinkProvider_Factory INSTANCE = new BrowserLinkProvider_Factory();
  }
}
