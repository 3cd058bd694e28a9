/*
 * Resolves the top-level IMarketplaceAllFiltersRouter for Dagger by handing the current
 * MainActivity to MainRouterModule.provideAllFiltersRouter. create() fixes the module and the
 * activity provider, and get() runs the null-checked static helper on every request.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAllFiltersRouterFactory implements Factory<IMarketplaceAllFiltersRouter> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAllFiltersRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersRouter get() {
    // The activity provider is consulted on each call, so the router is built for whatever
    // MainActivity the graph supplies at that moment.
    return provideAllFiltersRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAllFiltersRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAllFiltersRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersRouter provideAllFiltersRouter(MainRouterModule instance,
      MainActivity activity) {
    // A null result from the module method fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAllFiltersRouter(activity));
  }
}
