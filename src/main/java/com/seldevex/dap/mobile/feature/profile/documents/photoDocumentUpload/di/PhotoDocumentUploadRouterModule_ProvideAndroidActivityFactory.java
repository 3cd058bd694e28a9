/*
 * Exposes the photo document upload activity as a plain Android Activity through the router
 * module's provideAndroidActivity method. The factory stores the module and an activity provider.
 * get() resolves the activity and delegates to the static helper, which throws if the module
 * returns null.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoDocumentUploadRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final PhotoDocumentUploadRouterModule module;

  private final Provider<PhotoDocumentUploadActivity> activityProvider;

  private PhotoDocumentUploadRouterModule_ProvideAndroidActivityFactory(
      PhotoDocumentUploadRouterModule module,
      Provider<PhotoDocumentUploadActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static PhotoDocumentUploadRouterModule_ProvideAndroidActivityFactory create(
      PhotoDocumentUploadRouterModule module,
      Provider<PhotoDocumentUploadActivity> activityProvider) {
    return new PhotoDocumentUploadRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(PhotoDocumentUploadRouterModule instance,
      PhotoDocumentUploadActivity activity) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
