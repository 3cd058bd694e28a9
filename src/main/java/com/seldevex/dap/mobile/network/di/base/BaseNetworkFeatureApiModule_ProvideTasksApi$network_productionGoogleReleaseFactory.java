/*
 * Hands the tasks network repository to a Dagger graph. get() obtains Retrofit from its provider
 * and hands it, with the module, to the static method. That method asks
 * BaseNetworkFeatureApiModule to build the repository and rejects a null result.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.controller.tasks.ITasksNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkFeatureApiModule_ProvideTasksApi$network_productionGoogleReleaseFactory implements Factory<ITasksNetworkRepository> {
  private final BaseNetworkFeatureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private BaseNetworkFeatureApiModule_ProvideTasksApi$network_productionGoogleReleaseFactory(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ITasksNetworkRepository get() {
    // There is no caching in this class, so each get() asks the provider for Retrofit again and
    // calls the module again.
    return provideTasksApi$network_productionGoogleRelease(module, retrofitProvider.get());
  }

  public static BaseNetworkFeatureApiModule_ProvideTasksApi$network_productionGoogleReleaseFactory create(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkFeatureApiModule_ProvideTasksApi$network_productionGoogleReleaseFactory(module, retrofitProvider);
  }

  public static ITasksNetworkRepository provideTasksApi$network_productionGoogleRelease(
      BaseNetworkFeatureApiModule instance, Retrofit retrofit) {
    // Dagger's check throws a NullPointerException if the module produced null.
    return Preconditions.checkNotNullFromProvides(instance.provideTasksApi$network_productionGoogleRelease(retrofit));
  }
}
