/*
 * Supplies an android.app.Activity binding by passing the current ActivityVacancyItem to
 * VacancyItemRouterModule's provideAndroidActivity. get() fetches the activity on each call and
 * delegates to the static helper.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VacancyItemRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final VacancyItemRouterModule module;

  private final Provider<ActivityVacancyItem> activityProvider;

  private VacancyItemRouterModule_ProvideAndroidActivityFactory(VacancyItemRouterModule module,
      Provider<ActivityVacancyItem> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static VacancyItemRouterModule_ProvideAndroidActivityFactory create(
      VacancyItemRouterModule module, Provider<ActivityVacancyItem> activityProvider) {
    return new VacancyItemRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(VacancyItemRouterModule instance,
      ActivityVacancyItem activity) {
    // As with the router binding, a null returned by the module method becomes an immediate
    // NullPointerException instead of an injected null Activity.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
