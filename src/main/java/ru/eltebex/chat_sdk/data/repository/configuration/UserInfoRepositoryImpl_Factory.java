/*
 * Creates UserInfoRepositoryImpl objects from two providers, one for the EltebexChatConfiguration
 * and one for the ConfigurationsLoader. Because the constructor is private, create is the only
 * entry point. Each get resolves the configuration and then the loader, and forwards both to
 * newInstance.
 */
package ru.eltebex.chat_sdk.data.repository.configuration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration.ConfigurationsLoader;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<ConfigurationsLoader> configurationLoaderProvider;

  private UserInfoRepositoryImpl_Factory(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<ConfigurationsLoader> configurationLoaderProvider) {
    this.initConfigurationProvider = initConfigurationProvider;
    this.configurationLoaderProvider = configurationLoaderProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // Each call builds a new repository. The configuration and loader are whatever the two
    // providers return at that moment, since nothing is cached here.
    return newInstance(initConfigurationProvider.get(), configurationLoaderProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<ConfigurationsLoader> configurationLoaderProvider) {
    return new UserInfoRepositoryImpl_Factory(initConfigurationProvider, configurationLoaderProvider);
  }

  public static UserInfoRepositoryImpl newInstance(EltebexChatConfiguration initConfiguration,
      ConfigurationsLoader configurationLoader) {
    return new UserInfoRepositoryImpl(initConfiguration, configurationLoader);
  }
}
