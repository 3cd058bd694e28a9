/*
 * Assembles an AddressSuggestRepository from a Kotlin CoroutineContext, a MapNetworkEntity and an
 * IProjectController, each held behind a Dagger provider. get reads the three providers in that
 * order and forwards the values to newInstance, which invokes the repository constructor. No
 * instance is cached here, so each get returns a fresh repository.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.project.IProjectController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AddressSuggestRepository_Factory implements Factory<AddressSuggestRepository> {
  /**
   * The context goes to the repository as its first constructor argument; which context that is
   * depends on the binding that feeds this provider.
   */
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<IProjectController> controllerProvider;

  private AddressSuggestRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IProjectController> controllerProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AddressSuggestRepository get() {
    return newInstance(coroutinesContextProvider.get(), mapNetworkEntityProvider.get(), controllerProvider.get());
  }

  public static AddressSuggestRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IProjectController> controllerProvider) {
    return new AddressSuggestRepository_Factory(coroutinesContextProvider, mapNetworkEntityProvider, controllerProvider);
  }

  /**
   * The parameter order mirrors the repository constructor.
   */
  public static AddressSuggestRepository newInstance(CoroutineContext coroutinesContext,
      MapNetworkEntity mapNetworkEntity, IProjectController controller) {
    return new AddressSuggestRepository(coroutinesContext, mapNetworkEntity, controller);
  }
}
