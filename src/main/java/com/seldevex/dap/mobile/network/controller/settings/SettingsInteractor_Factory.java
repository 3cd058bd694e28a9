/*
 * Supplies SettingsInteractor instances to Dagger from a single repository provider, with no error
 * factory, unlike the other interactor factories here; get resolves the provider and newInstance
 * passes it to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  private final Provider<ISettingsNetworkRepository> repositoryProvider;

  private SettingsInteractor_Factory(Provider<ISettingsNetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Each call asks the provider again and builds a new interactor.
    return newInstance(repositoryProvider.get());
  }

  public static SettingsInteractor_Factory create(
      Provider<ISettingsNetworkRepository> repositoryProvider) {
    return new SettingsInteractor_Factory(repositoryProvider);
  }

  public static SettingsInteractor newInstance(ISettingsNetworkRepository repository) {
    return new SettingsInteractor(repository);
  }
}
