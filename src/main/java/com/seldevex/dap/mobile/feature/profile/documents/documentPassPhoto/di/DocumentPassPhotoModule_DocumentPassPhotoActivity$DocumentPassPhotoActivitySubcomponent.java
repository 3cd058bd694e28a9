package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di;

import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a DocumentPassPhotoActivity. Factory creates the injector for one activity instance.
 */
public interface DocumentPassPhotoModule_DocumentPassPhotoActivity$DocumentPassPhotoActivitySubcomponent extends AndroidInjector<DocumentPassPhotoActivity> {
  public static interface Factory extends AndroidInjector.Factory<DocumentPassPhotoActivity> {
  }
}
