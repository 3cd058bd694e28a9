/*
 * Builds BonusesController objects for dependency injection: create wraps a provider of
 * IBonusesInteractor, and each get asks that provider for an interactor and hands it to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.network.controller.bonuses;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BonusesController_Factory implements Factory<BonusesController> {
  private final Provider<IBonusesInteractor> interactorProvider;

  private BonusesController_Factory(Provider<IBonusesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BonusesController get() {
    // Nothing is cached here, so every call yields a new controller around whatever interactor the
    // provider returns at that moment.
    return newInstance(interactorProvider.get());
  }

  public static BonusesController_Factory create(
      Provider<IBonusesInteractor> interactorProvider) {
    return new BonusesController_Factory(interactorProvider);
  }

  public static BonusesController newInstance(IBonusesInteractor interactor) {
    return new BonusesController(interactor);
  }
}
