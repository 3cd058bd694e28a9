/*
 * Supplies OffersController objects to Dagger. The factory keeps a provider of the offers
 * interactor. get resolves that provider on each call and passes the result to newInstance, which
 * constructs a new controller.
 */
package com.seldevex.dap.mobile.network.controller.offers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OffersController_Factory implements Factory<OffersController> {
  private final Provider<IOffersInteractor> interactorProvider;

  /**
   * Private, so instances come only from create.
   */
  private OffersController_Factory(Provider<IOffersInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OffersController get() {
    return newInstance(interactorProvider.get());
  }

  public static OffersController_Factory create(Provider<IOffersInteractor> interactorProvider) {
    return new OffersController_Factory(interactorProvider);
  }

  public static OffersController newInstance(IOffersInteractor interactor) {
    return new OffersController(interactor);
  }
}
