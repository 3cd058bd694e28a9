package com.seldevex.dap.mobile.di.rating;

import com.seldevex.dap.mobile.ratingview.comment.AppRatingActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for AppRatingActivity; Factory builds one per activity.
 */
public interface AppRatingModule_ActivityAppRating$AppRatingActivitySubcomponent extends
    AndroidInjector<AppRatingActivity> {
  interface Factory extends AndroidInjector.Factory<AppRatingActivity> {}
}
