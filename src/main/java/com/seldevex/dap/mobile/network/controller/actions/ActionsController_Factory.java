/*
 * Builds ActionsController objects for dependency injection: create wraps a provider of
 * IActionsInteractor, and each get asks that provider for an interactor and hands it to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.network.controller.actions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionsController_Factory implements Factory<ActionsController> {
  private final Provider<IActionsInteractor> interactorProvider;

  private ActionsController_Factory(Provider<IActionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ActionsController get() {
    // Nothing is cached here, so every call yields a new controller around whatever interactor the
    // provider returns at that moment.
    return newInstance(interactorProvider.get());
  }

  public static ActionsController_Factory create(Provider<IActionsInteractor> interactorProvider) {
    return new ActionsController_Factory(interactorProvider);
  }

  public static ActionsController newInstance(IActionsInteractor interactor) {
    return new ActionsController(interactor);
  }
}
