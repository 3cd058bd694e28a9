/*
 * Resolves the IOffersCommonRouter for Dagger. get() pulls the activity from its provider and lets
 * the module's provideRouter build the router, which then passes a null check.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OffersCommonRouterModule_ProvideRouterFactory implements Factory<IOffersCommonRouter> {
  private final OffersCommonRouterModule module;

  private final Provider<OffersCommonActivity> activityProvider;

  /**
   * The module and the activity provider are both stored as given, and create() is the only path
   * to this constructor.
   */
  private OffersCommonRouterModule_ProvideRouterFactory(OffersCommonRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOffersCommonRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static OffersCommonRouterModule_ProvideRouterFactory create(
      OffersCommonRouterModule module, Provider<OffersCommonActivity> activityProvider) {
    return new OffersCommonRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IOffersCommonRouter provideRouter(OffersCommonRouterModule instance,
      OffersCommonActivity activity) {
    // A null returned by provideRouter makes checkNotNullFromProvides throw a
    // NullPointerException, so injection fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
