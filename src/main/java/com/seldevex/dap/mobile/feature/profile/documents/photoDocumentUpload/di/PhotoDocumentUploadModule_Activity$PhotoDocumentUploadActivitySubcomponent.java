/*
 * Declares the Dagger subcomponent that injects the photo document upload activity, combining the
 * router and screen modules; its nested factory is how an injector is created for a given
 * activity.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PhotoDocumentUploadRouterModule.class, PhotoDocumentUploadScreenModule.class})
public interface PhotoDocumentUploadModule_Activity$PhotoDocumentUploadActivitySubcomponent extends AndroidInjector<PhotoDocumentUploadActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PhotoDocumentUploadActivity> {
  }
}
