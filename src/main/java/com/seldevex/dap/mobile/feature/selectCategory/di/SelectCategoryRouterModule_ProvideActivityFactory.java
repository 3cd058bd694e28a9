/*
 * Supplies an ISelectCategoryRouter to the Dagger graph by passing the current
 * SelectCategoryActivity to SelectCategoryRouterModule.provideActivity. The factory stores only
 * the module and an activity provider and keeps no router between calls. Each get call resolves
 * the activity and delegates to the static provideActivity, which then checks the result for null.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di;

import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRouter;
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectCategoryRouterModule_ProvideActivityFactory implements Factory<ISelectCategoryRouter> {
  private final SelectCategoryRouterModule module;

  private final Provider<SelectCategoryActivity> activityProvider;

  private SelectCategoryRouterModule_ProvideActivityFactory(SelectCategoryRouterModule module,
      Provider<SelectCategoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ISelectCategoryRouter get() {
    // The activity is resolved only when a router is requested, not when the factory is created,
    // and each call asks the module again.
    return provideActivity(module, activityProvider.get());
  }

  public static SelectCategoryRouterModule_ProvideActivityFactory create(
      SelectCategoryRouterModule module, Provider<SelectCategoryActivity> activityProvider) {
    return new SelectCategoryRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ISelectCategoryRouter provideActivity(SelectCategoryRouterModule instance,
      SelectCategoryActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null router fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
