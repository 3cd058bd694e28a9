/*
 * Supplies dependency-free BrowserResourcesProvider objects for Dagger through one shared factory,
 * with a new provider built on each get() call.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.provider;

import dagger.internal.Factory;

public final class BrowserResourcesProvider_Factory implements Factory<BrowserResourcesProvider> {
  @Override
  public BrowserResourcesProvider get() {
    return newInstance();
  }

  public static BrowserResourcesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserResourcesProvider newInstance() {
    return new BrowserResourcesProvider();
  }

  /**
   * The nested holder class delays creating the shared factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    static final BrowserResourcesProvider_Factory INSTANCE = new BrowserResourcesProvider_Factory();
  }
}
