package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PhotoDocumentUploadActivity. Its Factory takes the activity instance and returns
 * the injector for it.
 */
public interface PhotoDocumentUploadModule_Activity$PhotoDocumentUploadActivitySubcomponent extends AndroidInjector<PhotoDocumentUploadActivity> {
  public interface Factory extends AndroidInjector.Factory<PhotoDocumentUploadActivity> {
  }
}
