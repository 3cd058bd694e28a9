/*
 * Yields the IMarketplaceAllFiltersBrandRouter binding for Dagger. The factory holds a
 * MainRouterModule and a MainActivity provider, and every get() passes the freshly resolved
 * activity into the module's provideAllFiltersBrandRouter and null-checks the result.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAllFiltersBrandRouterFactory implements Factory<IMarketplaceAllFiltersBrandRouter> {
  // The module instance arrives through create(); the router itself is built in its
  // provideAllFiltersBrandRouter method, not in this factory.
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAllFiltersBrandRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IMarketplaceAllFiltersBrandRouter get() {
    // Nothing is cached, so each call invokes the module method again and may return a new router.
    return provideAllFiltersBrandRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAllFiltersBrandRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAllFiltersBrandRouterFactory(module, activityProvider);
  }

  public static IMarketplaceAllFiltersBrandRouter provideAllFiltersBrandRouter(
      MainRouterModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllFiltersBrandRouter(activity));
  }
}
