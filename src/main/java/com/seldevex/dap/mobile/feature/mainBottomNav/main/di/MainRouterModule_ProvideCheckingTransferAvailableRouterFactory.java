/*
 * Provides ICheckingTransferAvailableRouter instances for injection. get() obtains the
 * MainActivity from its provider and forwards it to
 * MainRouterModule.provideCheckingTransferAvailableRouter through the static helper, which
 * null-checks the router before returning it. create() is the only way to build the factory, since
 * the constructor is private.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainRouterModule_ProvideCheckingTransferAvailableRouterFactory implements Factory<ICheckingTransferAvailableRouter> {
  // The module's provideCheckingTransferAvailableRouter method creates the router; this factory
  // adds no logic of its own.
  private final MainRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private MainRouterModule_ProvideCheckingTransferAvailableRouterFactory(
      MainRouterModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ICheckingTransferAvailableRouter get() {
    return provideCheckingTransferAvailableRouter(module, activityProvider.get());
  }

  public static MainRouterModule_ProvideCheckingTransferAvailableRouterFactory create(
      MainRouterModule module, Provider<MainActivity> activityProvider) {
    return new MainRouterModule_ProvideCheckingTransferAvailableRouterFactory(module, activityProvider);
  }

  public static ICheckingTransferAvailableRouter provideCheckingTransferAvailableRouter(
      MainRouterModule instance, MainActivity activity) {
    // A null return from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckingTransferAvailableRouter(activity));
  }
}
