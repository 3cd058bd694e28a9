/*
 * Creates PushRouter objects that need only an Android Context. create wraps the context provider,
 * and get() resolves it on each call before passing it to newInstance.
 */
package com.seldevex.dap.mobile.push.router;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushRouter_Factory implements Factory<PushRouter> {
  private final Provider<Context> contextProvider;

  private PushRouter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushRouter get() {
    return newInstance(contextProvider.get());
  }

  public static PushRouter_Factory create(Provider<Context> contextProvider) {
    return new PushRouter_Factory(contextProvider);
  }

  public static PushRouter newInstance(Context context) {
    return new PushRouter(context);
  }
}
