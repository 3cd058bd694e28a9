/*
 * Produces the IMarketplaceAllFiltersCategoryRouter dependency by forwarding to
 * MainRouterModule.provideAllFiltersCategoryRouter. The activity comes from a Provider rather than
 * a fixed reference, so it is looked up on each get(). The static helper lets the module method be
 * called with an explicit activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAllFiltersCategoryRouterFactory implements Factory<IMarketplaceAllFiltersCategoryRouter> {
  private final MainRouterModule module;

  // The activity is resolved only inside get(), so building this factory does not itself require a
  // MainActivity instance.
  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAllFiltersCategoryRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersCategoryRouter get() {
    return provideAllFiltersCategoryRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAllFiltersCategoryRouterFactory create(
      MainRouterModule module, Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAllFiltersCategoryRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersCategoryRouter provideAllFiltersCategoryRouter(
      MainRouterModule instance, MainActivity activity) {
    // A null result from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAllFiltersCategoryRouter(activity));
  }
}
