/*
 * Supplies an ISelectCategoryDetailRouter bound to a LaunchActivity rather than a
 * SelectCategoryActivity, through RegistrationSelectCategoryDetailRouterModule.provideActivity.
 * get resolves the launch activity from its provider and delegates to the static provideActivity,
 * which rejects a null result. The factory holds only the module and the provider, so each call
 * asks the module again.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.di;

import com.seldevex.dap.mobile.feature.launch.LaunchActivity;
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegistrationSelectCategoryDetailRouterModule_ProvideActivityFactory implements Factory<ISelectCategoryDetailRouter> {
  private final RegistrationSelectCategoryDetailRouterModule module;

  private final Provider<LaunchActivity> activityProvider;

  private RegistrationSelectCategoryDetailRouterModule_ProvideActivityFactory(
      RegistrationSelectCategoryDetailRouterModule module,
      Provider<LaunchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ISelectCategoryDetailRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static RegistrationSelectCategoryDetailRouterModule_ProvideActivityFactory create(
      RegistrationSelectCategoryDetailRouterModule module,
      Provider<LaunchActivity> activityProvider) {
    return new RegistrationSelectCategoryDetailRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ISelectCategoryDetailRouter provideActivity(
      RegistrationSelectCategoryDetailRouterModule instance, LaunchActivity activity) {
    // A null router from the module method becomes a NullPointerException here, so consumers of
    // this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
