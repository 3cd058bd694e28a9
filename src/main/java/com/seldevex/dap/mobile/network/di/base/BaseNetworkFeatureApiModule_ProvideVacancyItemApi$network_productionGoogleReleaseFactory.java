/*
 * Provides the vacancy network repository for a Dagger graph. The module and a Retrofit provider
 * are captured once through create(). Each get() then resolves Retrofit and calls
 * BaseNetworkFeatureApiModule through the static method, which guards against a null result.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkFeatureApiModule_ProvideVacancyItemApi$network_productionGoogleReleaseFactory implements Factory<IVacancyNetworkRepository> {
  private final BaseNetworkFeatureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private BaseNetworkFeatureApiModule_ProvideVacancyItemApi$network_productionGoogleReleaseFactory(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IVacancyNetworkRepository get() {
    // Retrofit is looked up per call rather than stored. Repeated get() calls therefore repeat the
    // module call unless scoping outside this class caches the result.
    return provideVacancyItemApi$network_productionGoogleRelease(module, retrofitProvider.get());
  }

  public static BaseNetworkFeatureApiModule_ProvideVacancyItemApi$network_productionGoogleReleaseFactory create(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkFeatureApiModule_ProvideVacancyItemApi$network_productionGoogleReleaseFactory(module, retrofitProvider);
  }

  public static IVacancyNetworkRepository provideVacancyItemApi$network_productionGoogleRelease(
      BaseNetworkFeatureApiModule instance, Retrofit retrofit) {
    // A module method returning null makes Dagger's check throw a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVacancyItemApi$network_productionGoogleRelease(retrofit));
  }
}
