/*
 * Declares the Dagger subcomponent that injects members into an AppRatingDialog, using bindings
 * from AppRatingDialogBindingsModule. The nested Factory builds that injector from the dialog
 * instance.
 */
package com.seldevex.dap.mobile.di.rating;

import com.seldevex.dap.mobile.ratingview.rate.presentation.view.AppRatingDialog;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AppRatingDialogBindingsModule.class})
public interface AppRatingDialogModule_AppRatingDialog$AppRatingDialogSubcomponent extends
    AndroidInjector<AppRatingDialog> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AppRatingDialog> {}
}
