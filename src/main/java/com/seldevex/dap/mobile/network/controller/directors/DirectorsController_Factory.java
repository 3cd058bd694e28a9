/*
 * Builds DirectorsController objects for dependency injection: create wraps a provider of
 * IDirectorsInteractor, and each get asks that provider for an interactor and hands it to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.network.controller.directors;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorsController_Factory implements Factory<DirectorsController> {
  private final Provider<IDirectorsInteractor> interactorProvider;

  private DirectorsController_Factory(Provider<IDirectorsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DirectorsController get() {
    // Nothing is cached here, so every call yields a new controller around whatever interactor the
    // provider returns at that moment.
    return newInstance(interactorProvider.get());
  }

  public static DirectorsController_Factory create(
      Provider<IDirectorsInteractor> interactorProvider) {
    return new DirectorsController_Factory(interactorProvider);
  }

  public static DirectorsController newInstance(IDirectorsInteractor interactor) {
    return new DirectorsController(interactor);
  }
}
