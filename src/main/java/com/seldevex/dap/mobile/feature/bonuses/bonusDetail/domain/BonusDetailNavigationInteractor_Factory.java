/*
 * Builds BonusDetailNavigationInteractor instances from a bonus-detail router and a link
 * interactor. get() resolves both providers, router first, and hands them to newInstance, which
 * calls the constructor in the same order. create() is the public way to make the factory.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain;

import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailRouter;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BonusDetailNavigationInteractor_Factory implements Factory<BonusDetailNavigationInteractor> {
  private final Provider<IBonusDetailRouter> routerProvider;

  private final Provider<ILinkInteractor> linkInteratorProvider;

  private BonusDetailNavigationInteractor_Factory(Provider<IBonusDetailRouter> routerProvider,
      Provider<ILinkInteractor> linkInteratorProvider) {
    this.routerProvider = routerProvider;
    this.linkInteratorProvider = linkInteratorProvider;
  }

  @Override
  public BonusDetailNavigationInteractor get() {
    // Each call resolves both providers again and builds a new navigation interactor; nothing is
    // cached in the factory.
    return newInstance(routerProvider.get(), linkInteratorProvider.get());
  }

  public static BonusDetailNavigationInteractor_Factory create(
      Provider<IBonusDetailRouter> routerProvider, Provider<ILinkInteractor> linkInteratorProvider) {
    return new BonusDetailNavigationInteractor_Factory(routerProvider, linkInteratorProvider);
  }

  /** Proxies {@link BonusDetailNavigationInteractor#BonusDetailNavigationInteractor(IBonusDetailRouter, ILinkInteractor)}. */
  public static BonusDetailNavigationInteractor newInstance(IBonusDetailRouter router,
      ILinkInteractor linkInterator) {
    // Static entry point for callers that already hold both dependencies.
    return new BonusDetailNavigationInteractor(router, linkInterator);
  }
}
