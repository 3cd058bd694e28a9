/*
 * Supplies InformationController objects to Dagger. create stores an IInformationInteractor
 * provider, and each get call fetches an interactor from it and lets newInstance construct a new
 * controller around it.
 */
package com.seldevex.dap.mobile.network.controller.information;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InformationController_Factory implements Factory<InformationController> {
  private final Provider<IInformationInteractor> interactorProvider;

  private InformationController_Factory(Provider<IInformationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InformationController get() {
    // Every call builds a new controller; whether controllers share an interactor depends only on
    // what the provider returns.
    return newInstance(interactorProvider.get());
  }

  public static InformationController_Factory create(
      Provider<IInformationInteractor> interactorProvider) {
    return new InformationController_Factory(interactorProvider);
  }

  public static InformationController newInstance(IInformationInteractor interactor) {
    return new InformationController(interactor);
  }
}
