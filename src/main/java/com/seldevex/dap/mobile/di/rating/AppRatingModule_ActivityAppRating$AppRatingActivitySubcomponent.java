/*
 * Declares the AppRatingScope subcomponent that injects an AppRatingActivity from router, feature
 * and bindings modules. Bindings scoped to AppRatingScope live as long as this subcomponent, which
 * its Factory builds from the activity.
 */
package com.seldevex.dap.mobile.di.rating;

import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

@AppRatingScope
@Subcomponent(modules = {AppRatingRouterModule.class, AppRatingFeatureModule.class, AppRatingBindingsModule.class})
public interface AppRatingModule_ActivityAppRating$AppRatingActivitySubcomponent extends
    AndroidInjector<AppRatingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppRatingActivity> {}
}
