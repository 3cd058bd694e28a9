/*
 * Supplies the settings network repository to a Dagger graph. BaseNetworkFeatureApiModule builds
 * it from a Retrofit instance: get() fetches the Retrofit lazily and routes it through the static
 * method, which does the module call and the null check.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.controller.settings.ISettingsNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkFeatureApiModule_ProvideSettingsApi$network_productionGoogleReleaseFactory implements Factory<ISettingsNetworkRepository> {
  private final BaseNetworkFeatureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private BaseNetworkFeatureApiModule_ProvideSettingsApi$network_productionGoogleReleaseFactory(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ISettingsNetworkRepository get() {
    // The Retrofit provider is resolved at the moment of the call, not at construction, so a fresh
    // lookup happens for each get().
    return provideSettingsApi$network_productionGoogleRelease(module, retrofitProvider.get());
  }

  public static BaseNetworkFeatureApiModule_ProvideSettingsApi$network_productionGoogleReleaseFactory create(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkFeatureApiModule_ProvideSettingsApi$network_productionGoogleReleaseFactory(module, retrofitProvider);
  }

  public static ISettingsNetworkRepository provideSettingsApi$network_productionGoogleRelease(
      BaseNetworkFeatureApiModule instance, Retrofit retrofit) {
    // A null return from the module becomes a NullPointerException thrown by Dagger's check
    // instead of a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsApi$network_productionGoogleRelease(retrofit));
  }
}
