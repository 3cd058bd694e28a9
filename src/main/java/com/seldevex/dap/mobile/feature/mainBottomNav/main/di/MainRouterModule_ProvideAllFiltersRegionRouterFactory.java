/*
 * Feeds Dagger an IMarketplaceAllFiltersRegionRouter by delegating to
 * MainRouterModule.provideAllFiltersRegionRouter, which receives the current MainActivity. The
 * factory keeps no state beyond the module and activity provider passed to create(), and the
 * result is checked for null before it is returned.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAllFiltersRegionRouterFactory implements Factory<IMarketplaceAllFiltersRegionRouter> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAllFiltersRegionRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersRegionRouter get() {
    // Each call resolves the activity again and asks the module for a router; no result is reused
    // between calls.
    return provideAllFiltersRegionRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAllFiltersRegionRouterFactory create(
      MainRouterModule module, Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAllFiltersRegionRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersRegionRouter provideAllFiltersRegionRouter(
      MainRouterModule instance, MainActivity activity) {
    // If the module method returns null, a NullPointerException is thrown here instead of null
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAllFiltersRegionRouter(activity));
  }
}
