/*
 * Supplies the IBrowserRouter dependency by asking MainRouterModule.provideBrowserRouter for a
 * router tied to the current MainActivity. create() records the module and the activity provider.
 * Each get() resolves the activity, delegates to the static helper and returns its null-checked
 * result.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.browser.IBrowserRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideBrowserRouterFactory implements Factory<IBrowserRouter> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideBrowserRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IBrowserRouter get() {
    // No caching happens here; any reuse of a router comes from scoping applied outside this
    // factory.
    return provideBrowserRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideBrowserRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideBrowserRouterFactory(module, activityProvider);
  }

  public static IBrowserRouter provideBrowserRouter(MainRouterModule instance,
      MainActivity activity) {
    // A null router is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBrowserRouter(activity));
  }
}
