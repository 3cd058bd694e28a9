/*
 * Builds AddressInteractor instances from four dependencies: the address repository, the router, a
 * storage manager and a geocoding interactor. get() resolves each provider and passes the results
 * positionally to newInstance, which calls the constructor. create() wraps the providers because
 * the constructor is private. The provider fields are final and set once, so a factory always
 * draws from the same four sources.
 */
package com.seldevex.dap.mobile.feature.address.domain;

import com.seldevex.dap.mobile.feature.address.IAddressRepository;
import com.seldevex.dap.mobile.feature.address.IAddressRouter;
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressInteractor_Factory implements Factory<AddressInteractor> {
  private final Provider<IAddressRepository> repositoryProvider;

  private final Provider<IAddressRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IGeocodingInteractor> geocodingInteractorProvider;

  private AddressInteractor_Factory(Provider<IAddressRepository> repositoryProvider,
      Provider<IAddressRouter> routerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.geocodingInteractorProvider = geocodingInteractorProvider;
  }

  @Override
  public AddressInteractor get() {
    // Providers are resolved left to right, repository first and geocoding last, and every call
    // builds a fresh interactor; whether the dependencies themselves are shared depends on the
    // providers passed to create().
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), geocodingInteractorProvider.get());
  }

  public static AddressInteractor_Factory create(Provider<IAddressRepository> repositoryProvider,
      Provider<IAddressRouter> routerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider) {
    return new AddressInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider, geocodingInteractorProvider);
  }

  /** Proxies {@link AddressInteractor#AddressInteractor(IAddressRepository, IAddressRouter, StorageManager, IGeocodingInteractor)}. */
  public static AddressInteractor newInstance(IAddressRepository repository, IAddressRouter router,
      StorageManager storageManager, IGeocodingInteractor geocodingInteractor) {
    // Argument order here must match the constructor's parameter order.
    return new AddressInteractor(repository, router, storageManager, geocodingInteractor);
  }
}
