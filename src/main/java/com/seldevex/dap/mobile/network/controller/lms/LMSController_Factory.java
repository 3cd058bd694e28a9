/*
 * Supplies LMSController objects to Dagger: get takes an ILMSInteractor from the provider stored
 * by create, and newInstance constructs a new controller with it.
 */
package com.seldevex.dap.mobile.network.controller.lms;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LMSController_Factory implements Factory<LMSController> {
  private final Provider<ILMSInteractor> interactorProvider;

  private LMSController_Factory(Provider<ILMSInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LMSController get() {
    return newInstance(interactorProvider.get());
  }

  public static LMSController_Factory create(Provider<ILMSInteractor> interactorProvider) {
    return new LMSController_Factory(interactorProvider);
  }

  /**
   * Static and needs no provider, so a controller can be built from an interactor already in hand.
   */
  public static LMSController newInstance(ILMSInteractor interactor) {
    return new LMSController(interactor);
  }
}
