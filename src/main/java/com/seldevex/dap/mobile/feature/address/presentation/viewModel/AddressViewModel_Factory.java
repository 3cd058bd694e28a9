/*
 * Creates AddressViewModel instances by pulling an address interactor from its single provider and
 * passing it to the constructor; create() is the public entry point because the constructor is
 * private.
 */
package com.seldevex.dap.mobile.feature.address.presentation.viewModel;

import com.seldevex.dap.mobile.feature.address.IAddressInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<IAddressInteractor> interactorProvider;

  private AddressViewModel_Factory(Provider<IAddressInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddressViewModel get() {
    // A new view model is built per call, with the interactor resolved anew each time from the
    // provider.
    return newInstance(interactorProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<IAddressInteractor> interactorProvider) {
    return new AddressViewModel_Factory(interactorProvider);
  }

  /** Proxies {@link AddressViewModel#AddressViewModel(IAddressInteractor)}. */
  public static AddressViewModel newInstance(IAddressInteractor interactor) {
    return new AddressViewModel(interactor);
  }
}
