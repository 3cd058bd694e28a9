/*
 * Supplies a SentryOkHttpInterceptor from NetworkFeatureApiModule.provideSentryInterceptor. The
 * module instance is the only state, and it is asked for an interceptor on every get.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.sentry.okhttp.SentryOkHttpInterceptor;

public final class NetworkFeatureApiModule_ProvideSentryInterceptorFactory implements Factory<SentryOkHttpInterceptor> {
  private final NetworkFeatureApiModule module;

  private NetworkFeatureApiModule_ProvideSentryInterceptorFactory(NetworkFeatureApiModule module) {
    this.module = module;
  }

  @Override
  public SentryOkHttpInterceptor get() {
    return provideSentryInterceptor(module);
  }

  public static NetworkFeatureApiModule_ProvideSentryInterceptorFactory create(
      NetworkFeatureApiModule module) {
    return new NetworkFeatureApiModule_ProvideSentryInterceptorFactory(module);
  }

  public static SentryOkHttpInterceptor provideSentryInterceptor(NetworkFeatureApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // interceptor is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSentryInterceptor());
  }
}
