/*
 * Supplies the photo document upload router by passing the activity to the router module's
 * provideActivity method. get() resolves the activity from its provider on each call. The static
 * provideActivity helper rejects a null result, so the module method must not return null.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRouter;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoDocumentUploadRouterModule_ProvideActivityFactory implements Factory<IPhotoDocumentUploadRouter> {
  private final PhotoDocumentUploadRouterModule module;

  private final Provider<PhotoDocumentUploadActivity> activityProvider;

  private PhotoDocumentUploadRouterModule_ProvideActivityFactory(
      PhotoDocumentUploadRouterModule module,
      Provider<PhotoDocumentUploadActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPhotoDocumentUploadRouter get() {
    // The activity is looked up on each call, so the router is built against whichever activity
    // the provider yields at that moment.
    return provideActivity(module, activityProvider.get());
  }

  public static PhotoDocumentUploadRouterModule_ProvideActivityFactory create(
      PhotoDocumentUploadRouterModule module,
      Provider<PhotoDocumentUploadActivity> activityProvider) {
    return new PhotoDocumentUploadRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IPhotoDocumentUploadRouter provideActivity(PhotoDocumentUploadRouterModule instance,
      PhotoDocumentUploadActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
