/*
 * Builds ConfigurationInteractor objects for dependency injection from two stored providers, one
 * for INetworkErrorFactory and one for IConfigurationRepository. create keeps both, get draws one
 * value from each, and newInstance passes them to the constructor, error factory first.
 */
package com.seldevex.dap.mobile.network.controller.configuration;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurationInteractor_Factory implements Factory<ConfigurationInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IConfigurationRepository> repositoryProvider;

  private ConfigurationInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IConfigurationRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigurationInteractor get() {
    // Both providers are read again on each call and a new interactor is constructed; whether the
    // dependencies are shared depends only on the providers.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static ConfigurationInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IConfigurationRepository> repositoryProvider) {
    return new ConfigurationInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller build an interactor from ready dependencies without going through providers,
   * keeping the same argument order.
   */
  public static ConfigurationInteractor newInstance(INetworkErrorFactory errorFactory,
      IConfigurationRepository repository) {
    return new ConfigurationInteractor(errorFactory, repository);
  }
}
