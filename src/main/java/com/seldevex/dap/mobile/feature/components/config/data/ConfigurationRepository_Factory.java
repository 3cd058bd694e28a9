/*
 * Builds ConfigurationRepository objects for Dagger from providers of a Kotlin CoroutineContext, a
 * configuration network controller and a MapNetworkEntity mapper. The create method keeps the
 * providers, and get resolves them and passes the values to newInstance, which runs the
 * constructor.
 */
package com.seldevex.dap.mobile.feature.components.config.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IConfigurationController> configurationControllerProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private ConfigurationRepository_Factory(Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IConfigurationController> configurationControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.configurationControllerProvider = configurationControllerProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Each call builds a new repository. The coroutine context is resolved first, then the
    // controller, then the mapper. Which context is passed depends entirely on the binding that
    // feeds coroutinesContextProvider.
    return newInstance(coroutinesContextProvider.get(), configurationControllerProvider.get(), mapNetworkEntityProvider.get());
  }

  public static ConfigurationRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IConfigurationController> configurationControllerProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new ConfigurationRepository_Factory(coroutinesContextProvider, configurationControllerProvider, mapNetworkEntityProvider);
  }

  /**
   * The parameter order must match the ConfigurationRepository constructor. Swapping the types
   * would not compile, because the three types differ.
   */
  public static ConfigurationRepository newInstance(CoroutineContext coroutinesContext,
      IConfigurationController configurationController, MapNetworkEntity mapNetworkEntity) {
    return new ConfigurationRepository(coroutinesContext, configurationController, mapNetworkEntity);
  }
}
