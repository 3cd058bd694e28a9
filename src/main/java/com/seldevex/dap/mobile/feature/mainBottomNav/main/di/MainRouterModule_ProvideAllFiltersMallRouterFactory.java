/*
 * Provides IMarketplaceAllFiltersMallRouter instances by calling
 * MainRouterModule.provideAllFiltersMallRouter with the MainActivity obtained from the injected
 * provider. create() runs once to store both inputs. Then get() runs for each request and
 * delegates to the static provideAllFiltersMallRouter helper.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAllFiltersMallRouterFactory implements Factory<IMarketplaceAllFiltersMallRouter> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAllFiltersMallRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersMallRouter get() {
    // The activity is fetched from its provider before the module is invoked, so a failure in that
    // provider surfaces here and the module method is never reached.
    return provideAllFiltersMallRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAllFiltersMallRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAllFiltersMallRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersMallRouter provideAllFiltersMallRouter(
      MainRouterModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllFiltersMallRouter(activity));
  }
}
