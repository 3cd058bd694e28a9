/*
 * Supplies the Gson object produced by NetworkFeatureApiModule.provideGson. The factory keeps only
 * the module instance and delegates to it on every get.
 */
package com.seldevex.dap.mobile.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkFeatureApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkFeatureApiModule module;

  private NetworkFeatureApiModule_ProvideGsonFactory(NetworkFeatureApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkFeatureApiModule_ProvideGsonFactory create(
      NetworkFeatureApiModule module) {
    return new NetworkFeatureApiModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkFeatureApiModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null Gson never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
