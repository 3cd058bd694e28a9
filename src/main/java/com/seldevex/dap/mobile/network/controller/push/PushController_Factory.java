/*
 * Supplies PushController instances to Dagger: create keeps a provider of the push interactor, get
 * resolves it and newInstance hands it to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.push;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushController_Factory implements Factory<PushController> {
  private final Provider<IPushInteractor> interactorProvider;

  private PushController_Factory(Provider<IPushInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PushController get() {
    // The provider is asked on each call, so every get yields a new controller.
    return newInstance(interactorProvider.get());
  }

  public static PushController_Factory create(
      Provider<IPushInteractor> interactorProvider) {
    return new PushController_Factory(interactorProvider);
  }

  public static PushController newInstance(IPushInteractor interactor) {
    return new PushController(interactor);
  }
}
