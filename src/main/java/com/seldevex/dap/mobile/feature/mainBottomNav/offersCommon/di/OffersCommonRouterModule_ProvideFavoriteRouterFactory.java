/*
 * Produces an IFavoriteRouter for Dagger by handing the current OffersCommonActivity to the
 * module's provideFavoriteRouter. The module instance is fixed at create() and reused for every
 * get().
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.IFavoriteRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OffersCommonRouterModule_ProvideFavoriteRouterFactory implements Factory<IFavoriteRouter> {
  private final OffersCommonRouterModule module;

  private final Provider<OffersCommonActivity> activityProvider;

  private OffersCommonRouterModule_ProvideFavoriteRouterFactory(OffersCommonRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IFavoriteRouter get() {
    // Nothing is cached here, so whether callers share one router depends on how the module method
    // builds it.
    return provideFavoriteRouter(module, activityProvider.get());
  }

  public static OffersCommonRouterModule_ProvideFavoriteRouterFactory create(
      OffersCommonRouterModule module, Provider<OffersCommonActivity> activityProvider) {
    return new OffersCommonRouterModule_ProvideFavoriteRouterFactory(module, activityProvider);
  }

  public static IFavoriteRouter provideFavoriteRouter(OffersCommonRouterModule instance,
      OffersCommonActivity activity) {
    // A null from the module is not returned; it becomes a NullPointerException thrown at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteRouter(activity));
  }
}
