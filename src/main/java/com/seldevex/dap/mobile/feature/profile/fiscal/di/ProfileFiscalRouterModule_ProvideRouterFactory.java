/*
 * Supplies the IProfileFiscalRouter binding for Dagger, built by
 * ProfileFiscalRouterModule.provideRouter from the current ProfileFiscalActivity. The factory
 * keeps the module and an activity provider. get resolves the activity and hands both to the
 * static provideRouter.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.di;

import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter;
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFiscalRouterModule_ProvideRouterFactory implements Factory<IProfileFiscalRouter> {
  private final ProfileFiscalRouterModule module;

  private final Provider<ProfileFiscalActivity> activityProvider;

  private ProfileFiscalRouterModule_ProvideRouterFactory(ProfileFiscalRouterModule module,
      Provider<ProfileFiscalActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IProfileFiscalRouter get() {
    // The router is requested from the module again on each call, so whether a router is reused
    // depends on provideRouter; nothing is cached here.
    return provideRouter(module, activityProvider.get());
  }

  public static ProfileFiscalRouterModule_ProvideRouterFactory create(
      ProfileFiscalRouterModule module, Provider<ProfileFiscalActivity> activityProvider) {
    return new ProfileFiscalRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IProfileFiscalRouter provideRouter(ProfileFiscalRouterModule instance,
      ProfileFiscalActivity activity) {
    // Fails with an exception if the module returns null in place of a router.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
