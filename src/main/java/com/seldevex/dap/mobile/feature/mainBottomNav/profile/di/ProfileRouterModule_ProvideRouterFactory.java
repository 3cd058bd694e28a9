/*
 * Supplies an IProfileRouter by asking ProfileRouterModule for one, built from a MainActivity and
 * a med book id. create stores the module and both providers without resolving them; each get()
 * then resolves them and delegates to the static provideRouter, which can also be called directly
 * with ready values.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRouterModule_ProvideRouterFactory implements Factory<IProfileRouter> {
  private final ProfileRouterModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<Integer> medBookIdProvider;

  private ProfileRouterModule_ProvideRouterFactory(ProfileRouterModule module,
      Provider<MainActivity> activityProvider, Provider<Integer> medBookIdProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.medBookIdProvider = medBookIdProvider;
  }

  @Override
  public IProfileRouter get() {
    // The providers are queried left to right, activity first. The Integer from medBookIdProvider
    // is unboxed to the int parameter, so a null id throws NullPointerException before the module
    // runs.
    return provideRouter(module, activityProvider.get(), medBookIdProvider.get());
  }

  public static ProfileRouterModule_ProvideRouterFactory create(ProfileRouterModule module,
      Provider<MainActivity> activityProvider, Provider<Integer> medBookIdProvider) {
    return new ProfileRouterModule_ProvideRouterFactory(module, activityProvider, medBookIdProvider);
  }

  public static IProfileRouter provideRouter(ProfileRouterModule instance,
      MainActivity activity, int medBookId) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity, medBookId));
  }
}
