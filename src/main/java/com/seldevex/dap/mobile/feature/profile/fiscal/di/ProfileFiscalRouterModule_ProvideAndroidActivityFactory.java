/*
 * Exposes the ProfileFiscalActivity to Dagger as a plain Activity binding. get resolves the
 * activity provider and passes the result, together with the stored module, to the static
 * provideAndroidActivity, which delegates to the module's own provideAndroidActivity.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFiscalRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  /**
   * The module instance whose provideAndroidActivity method does the actual mapping.
   */
  private final ProfileFiscalRouterModule module;

  private final Provider<ProfileFiscalActivity> activityProvider;

  private ProfileFiscalRouterModule_ProvideAndroidActivityFactory(ProfileFiscalRouterModule module,
      Provider<ProfileFiscalActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static ProfileFiscalRouterModule_ProvideAndroidActivityFactory create(
      ProfileFiscalRouterModule module, Provider<ProfileFiscalActivity> activityProvider) {
    return new ProfileFiscalRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(ProfileFiscalRouterModule instance,
      ProfileFiscalActivity activity) {
    // A null return from the module method is rejected here with an exception, so consumers of the
    // Activity binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
