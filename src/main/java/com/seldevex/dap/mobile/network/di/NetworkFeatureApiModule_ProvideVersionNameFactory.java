/*
 * Supplies a String version name by taking an Android Context from its provider on every get and
 * passing it to NetworkFeatureApiModule.provideVersionName. Its String output matches the
 * versionName input of the resource factory in this package.
 */
package com.seldevex.dap.mobile.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkFeatureApiModule_ProvideVersionNameFactory implements Factory<String> {
  private final NetworkFeatureApiModule module;

  private final Provider<Context> contextProvider;

  private NetworkFeatureApiModule_ProvideVersionNameFactory(NetworkFeatureApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved fresh on each call. Which Context is passed depends entirely on how
    // that provider is bound.
    return provideVersionName(module, contextProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideVersionNameFactory create(
      NetworkFeatureApiModule module, Provider<Context> contextProvider) {
    return new NetworkFeatureApiModule_ProvideVersionNameFactory(module, contextProvider);
  }

  public static String provideVersionName(NetworkFeatureApiModule instance, Context context) {
    // A null version name from the module method causes a NullPointerException here instead of
    // reaching the resource factory.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionName(context));
  }
}
