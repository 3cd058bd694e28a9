/*
 * Supplies a SentryOkHttpEventListener from NetworkFeatureApiModule.provideSentryEventListener.
 * Only the module instance is stored, and the module is asked for a listener on every get.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sentry.okhttp.SentryOkHttpEventListener;

public final class NetworkFeatureApiModule_ProvideSentryEventListenerFactory implements Factory<SentryOkHttpEventListener> {
  private final NetworkFeatureApiModule module;

  private NetworkFeatureApiModule_ProvideSentryEventListenerFactory(NetworkFeatureApiModule module) {
    this.module = module;
  }

  @Override
  public SentryOkHttpEventListener get() {
    return provideSentryEventListener(module);
  }

  public static NetworkFeatureApiModule_ProvideSentryEventListenerFactory create(
      NetworkFeatureApiModule module) {
    return new NetworkFeatureApiModule_ProvideSentryEventListenerFactory(module);
  }

  public static SentryOkHttpEventListener provideSentryEventListener(
      NetworkFeatureApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // anything receiving the listener never gets null.
    return Preconditions.checkNotNullFromProvides(instance.provideSentryEventListener());
  }
}
