/*
 * Builds a PositionDetailsInteractor from a router that a Dagger provider supplies. The graph
 * calls create once with the router provider and then calls get whenever it needs an interactor.
 * get resolves the router and passes it to newInstance, which calls the constructor directly.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.domain;

import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates the {@link PositionDetailsInteractor} for the position details feature.
 */
public final class PositionDetailsInteractor_Factory implements Factory<PositionDetailsInteractor> {
  private final Provider<IPositionDetailsRouter> routerProvider;

  private PositionDetailsInteractor_Factory(Provider<IPositionDetailsRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PositionDetailsInteractor get() {
    // The router is looked up on each call rather than when the factory is built. Each get
    // therefore returns a new interactor holding whatever the provider yields at that moment.
    return newInstance(routerProvider.get());
  }

  public static PositionDetailsInteractor_Factory create(
      Provider<IPositionDetailsRouter> routerProvider) {
    return new PositionDetailsInteractor_Factory(routerProvider);
  }

  /** Proxies {@link PositionDetailsInteractor#PositionDetailsInteractor}. */
  public static PositionDetailsInteractor newInstance(
          IPositionDetailsRouter router) {
    return new PositionDetailsInteractor(router);
  }
}
