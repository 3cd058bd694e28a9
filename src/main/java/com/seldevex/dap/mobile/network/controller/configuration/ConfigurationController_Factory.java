/*
 * Builds ConfigurationController objects for dependency injection: create wraps a provider of
 * IConfigurationInteractor, and each get asks that provider for an interactor and hands it to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.network.controller.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurationController_Factory implements Factory<ConfigurationController> {
  private final Provider<IConfigurationInteractor> interactorProvider;

  private ConfigurationController_Factory(Provider<IConfigurationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConfigurationController get() {
    // Nothing is cached here, so every call yields a new controller around whatever interactor the
    // provider returns at that moment.
    return newInstance(interactorProvider.get());
  }

  public static ConfigurationController_Factory create(
      Provider<IConfigurationInteractor> interactorProvider) {
    return new ConfigurationController_Factory(interactorProvider);
  }

  /**
   * Lets a caller build a controller from an interactor it already holds.
   */
  public static ConfigurationController newInstance(IConfigurationInteractor interactor) {
    return new ConfigurationController(interactor);
  }
}
