/*
 * Builds DeveloperViewRepository objects from a configuration controller and a CoroutineContext.
 * create() keeps one provider for each. get() asks each provider for a value, controller first,
 * and hands both to newInstance, which runs the constructor.
 */
package com.seldevex.dap.mobile.developerview.data;

import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DeveloperViewRepository_Factory implements Factory<DeveloperViewRepository> {
  private final Provider<IConfigurationController> controllerProvider;

  /**
   * Read again on every get(), so each repository receives whatever context the binding returns at
   * that moment.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private DeveloperViewRepository_Factory(Provider<IConfigurationController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public DeveloperViewRepository get() {
    return newInstance(controllerProvider.get(), coroutineContextProvider.get());
  }

  public static DeveloperViewRepository_Factory create(
      Provider<IConfigurationController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new DeveloperViewRepository_Factory(controllerProvider, coroutineContextProvider);
  }

  /**
   * Builds a repository without providers, for callers that already hold both values.
   */
  public static DeveloperViewRepository newInstance(IConfigurationController controller,
      CoroutineContext coroutineContext) {
    return new DeveloperViewRepository(controller, coroutineContext);
  }
}
