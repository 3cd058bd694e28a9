/*
 * Builds AddressRepository instances for Dagger: get() pulls a controller, a coroutine context and
 * an entity mapper from the three providers and hands them to the constructor through newInstance.
 * create() is the only way to build the factory, because its constructor is private.
 */
package com.seldevex.dap.mobile.feature.address.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.address.IAddressController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<IAddressController> controllerProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private AddressRepository_Factory(Provider<IAddressController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public AddressRepository get() {
    // Each call resolves all three providers in argument order and returns a new repository; any
    // reuse across calls depends on how the supplied providers are scoped.
    return newInstance(controllerProvider.get(), coroutineContextProvider.get(), mapNetworkEntityProvider.get());
  }

  public static AddressRepository_Factory create(Provider<IAddressController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new AddressRepository_Factory(controllerProvider, coroutineContextProvider, mapNetworkEntityProvider);
  }

  /** Proxies {@link AddressRepository#AddressRepository(IAddressController, CoroutineContext, MapNetworkEntity)}. */
  public static AddressRepository newInstance(IAddressController controller,
      CoroutineContext coroutineContext, MapNetworkEntity mapNetworkEntity) {
    // Static so that callers already holding the dependencies can build a repository without a
    // factory.
    return new AddressRepository(controller, coroutineContext, mapNetworkEntity);
  }
}
