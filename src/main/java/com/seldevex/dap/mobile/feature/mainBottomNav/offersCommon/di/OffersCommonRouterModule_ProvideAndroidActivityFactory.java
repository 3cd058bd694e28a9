/*
 * Exposes the OffersCommonActivity as a plain Activity for Dagger. get() fetches the activity from
 * its provider and passes it to the module's provideAndroidActivity, which decides what is
 * returned.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OffersCommonRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final OffersCommonRouterModule module;

  private final Provider<OffersCommonActivity> activityProvider;

  private OffersCommonRouterModule_ProvideAndroidActivityFactory(OffersCommonRouterModule module,
      Provider<OffersCommonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Each call asks the provider again instead of keeping the activity in this factory.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static OffersCommonRouterModule_ProvideAndroidActivityFactory create(
      OffersCommonRouterModule module, Provider<OffersCommonActivity> activityProvider) {
    return new OffersCommonRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null never reaches
   * code that depends on Activity.
   */
  public static Activity provideAndroidActivity(OffersCommonRouterModule instance,
      OffersCommonActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
