/*
 * Supplies an ISelectCategoryDetailRouter bound to the SelectCategoryActivity through
 * SelectCategoryDetailRouterModule.provideActivity. The activity subcomponent lists
 * SelectCategoryDetailRouterModule, so this binding is available to the detail fragment
 * subcomponent installed beside it.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.di;

import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity;
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectCategoryDetailRouterModule_ProvideActivityFactory implements Factory<ISelectCategoryDetailRouter> {
  private final SelectCategoryDetailRouterModule module;

  private final Provider<SelectCategoryActivity> activityProvider;

  private SelectCategoryDetailRouterModule_ProvideActivityFactory(
      SelectCategoryDetailRouterModule module,
      Provider<SelectCategoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ISelectCategoryDetailRouter get() {
    // The activity is fetched from its provider only when a router is requested, and each call
    // asks the module again.
    return provideActivity(module, activityProvider.get());
  }

  public static SelectCategoryDetailRouterModule_ProvideActivityFactory create(
      SelectCategoryDetailRouterModule module,
      Provider<SelectCategoryActivity> activityProvider) {
    return new SelectCategoryDetailRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ISelectCategoryDetailRouter provideActivity(
      SelectCategoryDetailRouterModule instance, SelectCategoryActivity activity) {
    // A null return from the module method throws a NullPointerException here rather than
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
