/*
 * Exposes the screen's PhotoDocumentInfoActivity under the plain android.app.Activity type by
 * passing it through the module's provideAndroidActivity method. get resolves the activity from
 * its provider and delegates to the static provideAndroidActivity, which callers holding both
 * values can also use directly.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoDocumentInfoRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final PhotoDocumentInfoRouterModule module;

  private final Provider<PhotoDocumentInfoActivity> activityProvider;

  private PhotoDocumentInfoRouterModule_ProvideAndroidActivityFactory(
      PhotoDocumentInfoRouterModule module,
      Provider<PhotoDocumentInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // No result is cached, so every call resolves the activity again and runs the module method
    // again.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static PhotoDocumentInfoRouterModule_ProvideAndroidActivityFactory create(
      PhotoDocumentInfoRouterModule module,
      Provider<PhotoDocumentInfoActivity> activityProvider) {
    return new PhotoDocumentInfoRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(PhotoDocumentInfoRouterModule instance,
      PhotoDocumentInfoActivity activity) {
    // A null returned by the module throws NullPointerException here instead of being handed on as
    // the Activity binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
