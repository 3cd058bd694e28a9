/*
 * Builds the payment network repository for a Dagger graph from a Retrofit instance. get() takes
 * the Retrofit from its provider and passes it, with the held BaseNetworkFeatureApiModule, to the
 * static method, which calls the module and checks the result.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentSdrNetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkFeatureApiModule_ProvideSdrPaymentApi$network_productionGoogleReleaseFactory implements Factory<IPaymentSdrNetworkRepository> {
  private final BaseNetworkFeatureApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private BaseNetworkFeatureApiModule_ProvideSdrPaymentApi$network_productionGoogleReleaseFactory(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPaymentSdrNetworkRepository get() {
    // Retrofit is requested on each get() and nothing is cached here, so the module method runs
    // again on every call.
    return provideSdrPaymentApi$network_productionGoogleRelease(module, retrofitProvider.get());
  }

  public static BaseNetworkFeatureApiModule_ProvideSdrPaymentApi$network_productionGoogleReleaseFactory create(
      BaseNetworkFeatureApiModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkFeatureApiModule_ProvideSdrPaymentApi$network_productionGoogleReleaseFactory(module, retrofitProvider);
  }

  public static IPaymentSdrNetworkRepository provideSdrPaymentApi$network_productionGoogleRelease(
      BaseNetworkFeatureApiModule instance, Retrofit retrofit) {
    // If the module method returns null, Dagger's check throws a NullPointerException here, so
    // injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSdrPaymentApi$network_productionGoogleRelease(retrofit));
  }
}
