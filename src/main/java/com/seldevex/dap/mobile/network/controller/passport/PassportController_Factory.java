/*
 * Supplies PassportController objects to Dagger. create stores a provider of the passport
 * interactor, and every get call asks it for an interactor and builds a new controller through
 * newInstance.
 */
package com.seldevex.dap.mobile.network.controller.passport;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassportController_Factory implements Factory<PassportController> {
  /**
   * A null provider is not rejected here; the failure would surface only when get dereferences it.
   */
  private final Provider<IPassportInteractor> interactorProvider;

  private PassportController_Factory(Provider<IPassportInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PassportController get() {
    return newInstance(interactorProvider.get());
  }

  public static PassportController_Factory create(
      Provider<IPassportInteractor> interactorProvider) {
    return new PassportController_Factory(interactorProvider);
  }

  public static PassportController newInstance(IPassportInteractor interactor) {
    return new PassportController(interactor);
  }
}
