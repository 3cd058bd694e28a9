/*
 * Supplies OutletSuggestRepository instances to Dagger. create stores providers for a coroutine
 * context, a network-entity mapper and a project controller. get reads one value from each and
 * hands them to newInstance, which calls the repository constructor directly. Each get call yields
 * a new repository, and whether the three dependencies are shared depends on the providers passed
 * in.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.project.IProjectController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestRepository_Factory implements Factory<OutletSuggestRepository> {
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private final Provider<IProjectController> controllerProvider;

  private OutletSuggestRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider,
      Provider<IProjectController> controllerProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OutletSuggestRepository get() {
    // The argument order matches the repository constructor: context, mapper, controller. It also
    // fixes the order in which the three providers are called.
    return newInstance(coroutinesContextProvider.get(), mapNetworkEntityProvider.get(), controllerProvider.get());
  }

  public static OutletSuggestRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider, Provider<IProjectController> controllerProvider) {
    return new OutletSuggestRepository_Factory(coroutinesContextProvider, mapNetworkEntityProvider, controllerProvider);
  }

  public static OutletSuggestRepository newInstance(CoroutineContext coroutinesContext,
      MapNetworkEntity mapNetworkEntity, IProjectController controller) {
    return new OutletSuggestRepository(coroutinesContext, mapNetworkEntity, controller);
  }
}
