/*
 * Supplies FNSController objects to Dagger. create stores an IFNSInteractor provider, and each get
 * call asks it for an interactor and constructs a new controller through newInstance.
 */
package com.seldevex.dap.mobile.network.controller.fns;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FNSController_Factory implements Factory<FNSController> {
  private final Provider<IFNSInteractor> interactorProvider;

  private FNSController_Factory(Provider<IFNSInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FNSController get() {
    return newInstance(interactorProvider.get());
  }

  public static FNSController_Factory create(Provider<IFNSInteractor> interactorProvider) {
    return new FNSController_Factory(interactorProvider);
  }

  /**
   * Static, so code that already holds an interactor can build a controller directly without a
   * provider.
   */
  public static FNSController newInstance(IFNSInteractor interactor) {
    return new FNSController(interactor);
  }
}
