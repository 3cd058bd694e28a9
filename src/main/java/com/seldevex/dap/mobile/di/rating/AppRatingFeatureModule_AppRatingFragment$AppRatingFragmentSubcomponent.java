/*
 * Declares a Dagger subcomponent with no modules of its own that injects an AppRatingFragment. Its
 * nested Factory builds the injector from the fragment instance.
 */
package com.seldevex.dap.mobile.di.rating;

import com.seldevex.dap.mobile.ratingview.comment.presentation.view.AppRatingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AppRatingFeatureModule_AppRatingFragment$AppRatingFragmentSubcomponent extends
    AndroidInjector<AppRatingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppRatingFragment> {}
}
