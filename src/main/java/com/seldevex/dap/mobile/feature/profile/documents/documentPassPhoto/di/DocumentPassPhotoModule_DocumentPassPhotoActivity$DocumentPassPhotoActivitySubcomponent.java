/*
 * Declares the Dagger subcomponent that injects a DocumentPassPhotoActivity using the router and
 * screen modules. Its nested Factory creates the subcomponent for a given activity instance.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di;

import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {DocumentPassPhotoRouterModule.class, DocumentPassPhotoScreenModule.class})
public interface DocumentPassPhotoModule_DocumentPassPhotoActivity$DocumentPassPhotoActivitySubcomponent extends AndroidInjector<DocumentPassPhotoActivity> {
  @Subcomponent.Factory
  public static interface Factory extends AndroidInjector.Factory<DocumentPassPhotoActivity> {
  }
}
