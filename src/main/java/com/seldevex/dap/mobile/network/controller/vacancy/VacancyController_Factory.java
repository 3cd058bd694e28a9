/*
 * Supplies VacancyController instances to Dagger: create wraps a provider of the vacancy
 * interactor, get resolves it and newInstance hands it to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.vacancy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyController_Factory implements Factory<VacancyController> {
  private final Provider<IVacancyInteractor> interactorProvider;

  private VacancyController_Factory(Provider<IVacancyInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VacancyController get() {
    // Resolving per call means every get returns a new controller.
    return newInstance(interactorProvider.get());
  }

  public static VacancyController_Factory create(Provider<IVacancyInteractor> interactorProvider) {
    return new VacancyController_Factory(interactorProvider);
  }

  /**
   * Usable directly when an interactor is already built, bypassing any provider.
   */
  public static VacancyController newInstance(IVacancyInteractor interactor) {
    return new VacancyController(interactor);
  }
}
