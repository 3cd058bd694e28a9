/*
 * Supplies an IVacancyExecutorsRouter by passing the VacancyExecutorsActivity from its provider to
 * VacancyExecutorsRouterModule.provideRouter. The module is fixed at create time, and the activity
 * is fetched anew on every get. Each get asks the module for a router again and returns that
 * result without caching it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di;

import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsRouter;
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VacancyExecutorsRouterModule_ProvideRouterFactory implements Factory<IVacancyExecutorsRouter> {
  private final VacancyExecutorsRouterModule module;

  private final Provider<VacancyExecutorsActivity> activityProvider;

  private VacancyExecutorsRouterModule_ProvideRouterFactory(
      VacancyExecutorsRouterModule module,
      Provider<VacancyExecutorsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IVacancyExecutorsRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static VacancyExecutorsRouterModule_ProvideRouterFactory create(
      VacancyExecutorsRouterModule module,
      Provider<VacancyExecutorsActivity> activityProvider) {
    return new VacancyExecutorsRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IVacancyExecutorsRouter provideRouter(VacancyExecutorsRouterModule instance,
      VacancyExecutorsActivity activity) {
    // A null router from the module method becomes a NullPointerException at this point, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
