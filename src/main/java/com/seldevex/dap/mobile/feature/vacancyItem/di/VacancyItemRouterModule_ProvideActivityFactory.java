/*
 * Supplies the IVacancyItemRouter binding from VacancyItemRouterModule. get() takes the current
 * ActivityVacancyItem from its provider and calls the module's provideActivity with it. The result
 * passes through a null check, so a module method that returns null fails at injection time rather
 * than later.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di;

import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem;
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VacancyItemRouterModule_ProvideActivityFactory implements Factory<IVacancyItemRouter> {
  private final VacancyItemRouterModule module;

  private final Provider<ActivityVacancyItem> activityProvider;

  private VacancyItemRouterModule_ProvideActivityFactory(VacancyItemRouterModule module,
      Provider<ActivityVacancyItem> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IVacancyItemRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static VacancyItemRouterModule_ProvideActivityFactory create(
      VacancyItemRouterModule module, Provider<ActivityVacancyItem> activityProvider) {
    return new VacancyItemRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IVacancyItemRouter provideActivity(VacancyItemRouterModule instance,
      ActivityVacancyItem activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because a
    // non-nullable @Provides method must yield a router.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
