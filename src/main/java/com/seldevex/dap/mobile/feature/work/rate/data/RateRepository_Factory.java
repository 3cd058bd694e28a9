/*
 * Assembles RateRepository instances from a coroutine context, a work controller, an offers
 * controller and two mappers, MapToNetworkEntity and MapNetworkEntity. create stores five
 * providers, and get resolves them in declaration order and forwards them to newInstance, which
 * calls the repository constructor in that same order. Unlike the comment repository factory, this
 * one passes the coroutine context first.
 */
package com.seldevex.dap.mobile.feature.work.rate.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity;
import com.seldevex.dap.mobile.network.controller.offers.IOffersController;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class RateRepository_Factory implements Factory<RateRepository> {
  private final Provider<CoroutineContext> coroutinesContextProvider;

  private final Provider<IWorkController> controllerProvider;

  private final Provider<IOffersController> controllerOffersProvider;

  /**
   * MapToNetworkEntity and MapNetworkEntity are distinct types, so swapping these two providers or
   * arguments is caught at compile time rather than at run time.
   */
  private final Provider<MapToNetworkEntity> mapToNetworkEntityProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private RateRepository_Factory(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IWorkController> controllerProvider,
      Provider<IOffersController> controllerOffersProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.coroutinesContextProvider = coroutinesContextProvider;
    this.controllerProvider = controllerProvider;
    this.controllerOffersProvider = controllerOffersProvider;
    this.mapToNetworkEntityProvider = mapToNetworkEntityProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public RateRepository get() {
    // All five providers are read on each call and nothing is memoized, so every get returns a new
    // RateRepository built from whatever the providers supply at that moment.
    return newInstance(
        coroutinesContextProvider.get(),
        controllerProvider.get(),
        controllerOffersProvider.get(),
        mapToNetworkEntityProvider.get(),
        mapNetworkEntityProvider.get());
  }

  public static RateRepository_Factory create(
      Provider<CoroutineContext> coroutinesContextProvider,
      Provider<IWorkController> controllerProvider,
      Provider<IOffersController> controllerOffersProvider,
      Provider<MapToNetworkEntity> mapToNetworkEntityProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    return new RateRepository_Factory(
        coroutinesContextProvider,
        controllerProvider,
        controllerOffersProvider,
        mapToNetworkEntityProvider,
        mapNetworkEntityProvider);
  }

  public static RateRepository newInstance(
      CoroutineContext coroutinesContext,
      IWorkController controller,
      IOffersController controllerOffers,
      MapToNetworkEntity mapToNetworkEntity,
      MapNetworkEntity mapNetworkEntity) {
    return new RateRepository(
        coroutinesContext,
        controller,
        controllerOffers,
        mapToNetworkEntity,
        mapNetworkEntity);
  }
}
