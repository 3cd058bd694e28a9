/*
 * Supplies the work network repository to a Dagger graph, keyed on the module's
 * provideWorkerActivityApi method. get() pulls Retrofit from its provider and passes it to the
 * static method, which calls BaseNetworkFeatureApiModule and checks the result for null.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.controller.work.IWorkNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkFeatureApiModule_ProvideWorkerActivityApi$network_productionGoogleReleaseFactory implements Factory<IWorkNetworkRepository> {
  private final BaseNetworkFeatureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private BaseNetworkFeatureApiModule_ProvideWorkerActivityApi$network_productionGoogleReleaseFactory(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IWorkNetworkRepository get() {
    // Retrofit is fetched at call time on every get(); this class holds no built repository
    // between calls.
    return provideWorkerActivityApi$network_productionGoogleRelease(module, retrofitProvider.get());
  }

  public static BaseNetworkFeatureApiModule_ProvideWorkerActivityApi$network_productionGoogleReleaseFactory create(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkFeatureApiModule_ProvideWorkerActivityApi$network_productionGoogleReleaseFactory(module, retrofitProvider);
  }

  public static IWorkNetworkRepository provideWorkerActivityApi$network_productionGoogleRelease(
      BaseNetworkFeatureApiModule instance, Retrofit retrofit) {
    // If the module returns null, Dagger's check throws a NullPointerException rather than passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerActivityApi$network_productionGoogleRelease(retrofit));
  }
}
