/*
 * Supplies LoginController objects to Dagger. create keeps an ILoginInteractor provider, and each
 * get call fetches an interactor from it and builds a new controller through newInstance.
 */
package com.seldevex.dap.mobile.network.controller.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginController_Factory implements Factory<LoginController> {
  /**
   * Asked again on every get call rather than once, so this factory holds no interactor itself.
   */
  private final Provider<ILoginInteractor> interactorProvider;

  private LoginController_Factory(Provider<ILoginInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginController get() {
    return newInstance(interactorProvider.get());
  }

  public static LoginController_Factory create(Provider<ILoginInteractor> interactorProvider) {
    return new LoginController_Factory(interactorProvider);
  }

  public static LoginController newInstance(ILoginInteractor interactor) {
    return new LoginController(interactor);
  }
}
