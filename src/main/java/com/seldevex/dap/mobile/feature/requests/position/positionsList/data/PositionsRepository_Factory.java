/*
 * Builds a PositionsRepository from three dependencies: a coroutine context, a requests controller
 * and a network-entity mapper. create stores the three providers, and get resolves each of them
 * and passes the values to newInstance, which calls the repository constructor. The factory keeps
 * no other state, so each get yields a new repository.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Creates the {@link PositionsRepository} for the positions feature.
 */
public final class PositionsRepository_Factory implements Factory<PositionsRepository> {
  /**
   * Providers are held instead of values so that each dependency is resolved only when get runs.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;
  private final Provider<IRequestsController> controllerProvider;
  private final Provider<MapNetworkEntity> netMapperProvider;

  private PositionsRepository_Factory(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IRequestsController> controllerProvider,
      Provider<MapNetworkEntity> netMapperProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.controllerProvider = controllerProvider;
    this.netMapperProvider = netMapperProvider;
  }

  @Override
  public PositionsRepository get() {
    // Arguments go in the constructor's order: context, then controller, then mapper.
    return newInstance(
        coroutineContextProvider.get(), controllerProvider.get(), netMapperProvider.get());
  }

  public static PositionsRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IRequestsController> controllerProvider,
      Provider<MapNetworkEntity> netMapperProvider) {
    return new PositionsRepository_Factory(
        coroutineContextProvider, controllerProvider, netMapperProvider);
  }

  /** Proxies {@link PositionsRepository#PositionsRepository}. */
  public static PositionsRepository newInstance(
      CoroutineContext coroutineContext,
      IRequestsController controller,
      MapNetworkEntity netMapper) {
    return new PositionsRepository(coroutineContext, controller, netMapper);
  }
}
