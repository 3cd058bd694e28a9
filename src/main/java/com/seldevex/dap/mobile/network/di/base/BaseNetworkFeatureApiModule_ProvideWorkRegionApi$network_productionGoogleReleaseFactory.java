/*
 * Produces the work-region network repository for a Dagger graph from a Retrofit instance.
 * create() stores the module and a Retrofit provider. get() resolves the provider and delegates to
 * the static method, which invokes BaseNetworkFeatureApiModule and enforces a non-null result.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkFeatureApiModule_ProvideWorkRegionApi$network_productionGoogleReleaseFactory implements Factory<IWorkRegionNetworkRepository> {
  private final BaseNetworkFeatureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private BaseNetworkFeatureApiModule_ProvideWorkRegionApi$network_productionGoogleReleaseFactory(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IWorkRegionNetworkRepository get() {
    // Each call resolves Retrofit anew and reaches the module again, because nothing here keeps
    // the previous repository.
    return provideWorkRegionApi$network_productionGoogleRelease(module, retrofitProvider.get());
  }

  public static BaseNetworkFeatureApiModule_ProvideWorkRegionApi$network_productionGoogleReleaseFactory create(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkFeatureApiModule_ProvideWorkRegionApi$network_productionGoogleReleaseFactory(module, retrofitProvider);
  }

  public static IWorkRegionNetworkRepository provideWorkRegionApi$network_productionGoogleRelease(
      BaseNetworkFeatureApiModule instance, Retrofit retrofit) {
    // A null from the module stops here with a NullPointerException from Dagger's check, so
    // injection sites never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkRegionApi$network_productionGoogleRelease(retrofit));
  }
}
