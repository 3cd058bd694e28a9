/*
 * Supplies ProfileController objects to Dagger. The profile interactor provider captured by create
 * is resolved on each get call, and newInstance constructs a new controller around the result.
 */
package com.seldevex.dap.mobile.network.controller.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileController_Factory implements Factory<ProfileController> {
  private final Provider<IProfileInteractor> interactorProvider;

  /**
   * Private, so the factory is obtained only through create.
   */
  private ProfileController_Factory(Provider<IProfileInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProfileController get() {
    return newInstance(interactorProvider.get());
  }

  public static ProfileController_Factory create(
      Provider<IProfileInteractor> interactorProvider) {
    return new ProfileController_Factory(interactorProvider);
  }

  public static ProfileController newInstance(IProfileInteractor interactor) {
    return new ProfileController(interactor);
  }
}
