/*
 * Supplies ConfigurationLoader objects built from an EltebexChatConfiguration and an Android
 * Context, each drawn from its own provider. Each get resolves them in that order and calls
 * newInstance, which invokes the ConfigurationLoader constructor, so every get yields a new
 * loader.
 */
package ru.eltebex.chat_sdk.data.repository.configuration.loader.configuration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;

public final class ConfigurationLoader_Factory implements Factory<ConfigurationLoader> {
  private final Provider<EltebexChatConfiguration> initConfigurationProvider;

  private final Provider<Context> contextProvider;

  private ConfigurationLoader_Factory(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<Context> contextProvider) {
    this.initConfigurationProvider = initConfigurationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationLoader get() {
    return newInstance(initConfigurationProvider.get(), contextProvider.get());
  }

  public static ConfigurationLoader_Factory create(
      Provider<EltebexChatConfiguration> initConfigurationProvider,
      Provider<Context> contextProvider) {
    return new ConfigurationLoader_Factory(initConfigurationProvider, contextProvider);
  }

  /**
   * Arguments go configuration first, then context, matching the constructor. Swapping them would
   * fail to compile, because the two types differ.
   */
  public static ConfigurationLoader newInstance(EltebexChatConfiguration initConfiguration,
      Context context) {
    return new ConfigurationLoader(initConfiguration, context);
  }
}
