/*
 * Builds an IResponseOAuthFactory for the dependency graph. get() pulls an INetworkErrorFactory
 * from its provider and passes it, together with the held BaseNetworkModule, to the static helper.
 * That helper calls the module's provide method and rejects a null result. create() is the entry
 * point, since the constructor is private.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.IResponseOAuthFactory;
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseNetworkModule_ProvideResponseOAuthFactory$network_productionGoogleReleaseFactory implements Factory<IResponseOAuthFactory> {
  private final BaseNetworkModule module;

  /**
   * This is held as a Provider rather than an instance, so the error factory is resolved only when
   * get() runs, once per call.
   */
  private final Provider<INetworkErrorFactory> networkErrorFactoryProvider;

  private BaseNetworkModule_ProvideResponseOAuthFactory$network_productionGoogleReleaseFactory(
      BaseNetworkModule module,
      Provider<INetworkErrorFactory> networkErrorFactoryProvider) {
    this.module = module;
    this.networkErrorFactoryProvider = networkErrorFactoryProvider;
  }

  @Override
  public IResponseOAuthFactory get() {
    return provideResponseOAuthFactory$network_productionGoogleRelease(module, networkErrorFactoryProvider.get());
  }

  public static BaseNetworkModule_ProvideResponseOAuthFactory$network_productionGoogleReleaseFactory create(
      BaseNetworkModule module,
      Provider<INetworkErrorFactory> networkErrorFactoryProvider) {
    return new BaseNetworkModule_ProvideResponseOAuthFactory$network_productionGoogleReleaseFactory(module, networkErrorFactoryProvider);
  }

  public static IResponseOAuthFactory provideResponseOAuthFactory$network_productionGoogleRelease(
      BaseNetworkModule instance, INetworkErrorFactory networkErrorFactory) {
    // A null from the module raises an exception here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseOAuthFactory$network_productionGoogleRelease(networkErrorFactory));
  }
}
