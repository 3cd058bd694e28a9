/*
 * Builds AddressController objects for dependency injection: create wraps a provider of
 * IAddressInteractor, and each get asks that provider for an interactor and hands it to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.network.controller.address;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressController_Factory implements Factory<AddressController> {
  private final Provider<IAddressInteractor> interactorProvider;

  private AddressController_Factory(Provider<IAddressInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddressController get() {
    // Nothing is cached here, so every call yields a new controller around whatever interactor the
    // provider returns at that moment.
    return newInstance(interactorProvider.get());
  }

  public static AddressController_Factory create(Provider<IAddressInteractor> interactorProvider) {
    return new AddressController_Factory(interactorProvider);
  }

  public static AddressController newInstance(IAddressInteractor interactor) {
    return new AddressController(interactor);
  }
}
