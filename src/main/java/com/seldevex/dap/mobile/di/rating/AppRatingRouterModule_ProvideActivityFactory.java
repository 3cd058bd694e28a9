/*
 * Produces an IAppRatingRouter by handing the current AppRatingActivity to
 * AppRatingRouterModule.provideActivity. The factory keeps the module and an activity provider.
 * Each get() call resolves the activity and then goes through the static provideActivity, which
 * refuses a null router.
 */
package com.seldevex.dap.mobile.di.rating;

import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity;
import com.seldevex.dap.mobile.ratingview.comment.IAppRatingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRatingRouterModule_ProvideActivityFactory implements Factory<IAppRatingRouter> {
  private final AppRatingRouterModule module;

  private final Provider<AppRatingActivity> activityProvider;

  private AppRatingRouterModule_ProvideActivityFactory(AppRatingRouterModule module,
      Provider<AppRatingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAppRatingRouter get() {
    // Nothing is cached, so every call resolves the activity again and asks the module for a
    // router.
    return provideActivity(module, activityProvider.get());
  }

  public static AppRatingRouterModule_ProvideActivityFactory create(AppRatingRouterModule module,
      Provider<AppRatingActivity> activityProvider) {
    return new AppRatingRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IAppRatingRouter provideActivity(AppRatingRouterModule module,
      AppRatingActivity activity) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
  }
}
