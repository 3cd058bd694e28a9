/*
 * Supplies the VacancyExecutorsActivity as a plain android.app.Activity by delegating to
 * VacancyExecutorsRouterModule.provideAndroidActivity. The module instance is fixed when create is
 * called, while the activity is fetched from its provider on each get. get passes both to the
 * static provideAndroidActivity, which rejects a null result.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VacancyExecutorsRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final VacancyExecutorsRouterModule module;

  private final Provider<VacancyExecutorsActivity> activityProvider;

  private VacancyExecutorsRouterModule_ProvideAndroidActivityFactory(
      VacancyExecutorsRouterModule module,
      Provider<VacancyExecutorsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static VacancyExecutorsRouterModule_ProvideAndroidActivityFactory create(
      VacancyExecutorsRouterModule module,
      Provider<VacancyExecutorsActivity> activityProvider) {
    return new VacancyExecutorsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(VacancyExecutorsRouterModule instance,
      VacancyExecutorsActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing activity fails here during injection instead of later in code that uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
