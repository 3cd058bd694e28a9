/*
 * Supplies the bonus-detail router by passing the MainActivity from the provider to
 * BonusDetailRouterModule.provideRouter, so the router is tied to the main activity rather than to
 * a screen of its own. The static provideRouter does the same for callers that already hold the
 * module and the activity.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.di;

import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.IBonusDetailRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BonusDetailRouterModule_ProvideRouterFactory implements Factory<IBonusDetailRouter> {
  private final BonusDetailRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private BonusDetailRouterModule_ProvideRouterFactory(BonusDetailRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IBonusDetailRouter get() {
    // A null router from the module is turned into a NullPointerException here instead of reaching
    // the code that injects it.
    return Preconditions.checkNotNullFromProvides(module.provideRouter(activityProvider.get()));
  }

  public static BonusDetailRouterModule_ProvideRouterFactory create(BonusDetailRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new BonusDetailRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  /** Proxies {@link BonusDetailRouterModule#provideRouter(MainActivity)}. */
  public static IBonusDetailRouter provideRouter(BonusDetailRouterModule instance,
      MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
