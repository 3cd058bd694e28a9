/*
 * Delivers an ICardViewRouter to Dagger by passing the current MainActivity to
 * MainRouterModule.provideCardViewRouter and null-checking the router it returns. The module and
 * the activity provider are fixed at create(), while the activity itself is resolved on every
 * get().
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideCardViewRouterFactory implements Factory<ICardViewRouter> {
  private final MainRouterModule module;

  // Provides the MainActivity that is passed as the only argument of the module's
  // provideCardViewRouter method.
  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideCardViewRouterFactory(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ICardViewRouter get() {
    return provideCardViewRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideCardViewRouterFactory create(MainRouterModule module,
      Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideCardViewRouterFactory(module, activityProvider);
  }

  public static ICardViewRouter provideCardViewRouter(MainRouterModule instance,
      MainActivity activity) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCardViewRouter(activity));
  }
}
