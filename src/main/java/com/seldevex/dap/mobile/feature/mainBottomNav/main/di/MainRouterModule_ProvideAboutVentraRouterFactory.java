/*
 * Supplies an IAboutVentraRouter to Dagger by passing the current MainActivity to
 * MainRouterModule.provideAboutVentraRouter. create() captures the module instance and the
 * activity provider. get() resolves the activity and calls the static helper, which checks the
 * result for null.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.aboutVentra.IAboutVentraRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideAboutVentraRouterFactory implements Factory<IAboutVentraRouter> {
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideAboutVentraRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAboutVentraRouter get() {
    return provideAboutVentraRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideAboutVentraRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideAboutVentraRouterFactory(module, activityProvider);
  }

  public static IAboutVentraRouter provideAboutVentraRouter(MainRouterModule instance,
      MainActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null router fails here rather than later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAboutVentraRouter(activity));
  }
}
