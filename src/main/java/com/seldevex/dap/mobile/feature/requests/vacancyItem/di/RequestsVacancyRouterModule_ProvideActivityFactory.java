/*
 * Supplies the vacancy screen's IRequestsVacancyRouter by passing the ActivityRequestsItem from
 * its provider to the module's provideActivity method. Each get repeats this and returns whatever
 * the module method builds.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.di;

import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRouter;
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestsVacancyRouterModule_ProvideActivityFactory implements Factory<IRequestsVacancyRouter> {
  private final RequestsVacancyRouterModule module;

  private final Provider<ActivityRequestsItem> activityProvider;

  private RequestsVacancyRouterModule_ProvideActivityFactory(RequestsVacancyRouterModule module,
      Provider<ActivityRequestsItem> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IRequestsVacancyRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  // The module instance is stored as given, so every get calls the same module object.
  public static RequestsVacancyRouterModule_ProvideActivityFactory create(
      RequestsVacancyRouterModule module, Provider<ActivityRequestsItem> activityProvider) {
    return new RequestsVacancyRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IRequestsVacancyRouter provideActivity(RequestsVacancyRouterModule instance,
      ActivityRequestsItem activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null router fails here rather than later where the router is used.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
