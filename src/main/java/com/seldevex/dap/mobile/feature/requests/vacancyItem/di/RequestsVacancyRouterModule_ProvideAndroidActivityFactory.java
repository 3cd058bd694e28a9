/*
 * Supplies a plain android.app.Activity by handing the ActivityRequestsItem from its provider to
 * the module's provideAndroidActivity method. Other bindings can then ask for Activity rather than
 * the concrete screen class.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestsVacancyRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final RequestsVacancyRouterModule module;

  private final Provider<ActivityRequestsItem> activityProvider;

  private RequestsVacancyRouterModule_ProvideAndroidActivityFactory(
      RequestsVacancyRouterModule module, Provider<ActivityRequestsItem> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Nothing is cached: each get calls the module method again with the activity the provider
    // returns at that moment.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static RequestsVacancyRouterModule_ProvideAndroidActivityFactory create(
      RequestsVacancyRouterModule module, Provider<ActivityRequestsItem> activityProvider) {
    return new RequestsVacancyRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(RequestsVacancyRouterModule instance,
      ActivityRequestsItem activity) {
    // A null from the module method raises a NullPointerException here, because a non-nullable
    // binding must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
