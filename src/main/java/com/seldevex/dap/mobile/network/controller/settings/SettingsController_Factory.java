/*
 * Supplies SettingsController instances to Dagger: create wraps a provider of the settings
 * interactor, and get resolves it and passes it through newInstance to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsController_Factory implements Factory<SettingsController> {
  private final Provider<ISettingsInteractor> interactorProvider;

  private SettingsController_Factory(Provider<ISettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsController get() {
    // Resolving on each call means every get returns a new controller.
    return newInstance(interactorProvider.get());
  }

  public static SettingsController_Factory create(
      Provider<ISettingsInteractor> interactorProvider) {
    return new SettingsController_Factory(interactorProvider);
  }

  public static SettingsController newInstance(ISettingsInteractor interactor) {
    return new SettingsController(interactor);
  }
}
