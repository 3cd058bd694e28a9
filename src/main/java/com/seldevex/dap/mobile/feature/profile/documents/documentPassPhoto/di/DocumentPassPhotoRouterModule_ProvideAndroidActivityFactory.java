/*
 * Dagger factory that exposes the DocumentPassPhotoActivity as a plain Activity binding,
 * delegating to DocumentPassPhotoRouterModule.provideAndroidActivity. The module instance is fixed
 * when create runs, while the activity is taken from its provider on each get(). The static helper
 * refuses to return null.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DocumentPassPhotoRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final DocumentPassPhotoRouterModule module;

  private final Provider<DocumentPassPhotoActivity> activityProvider;

  private DocumentPassPhotoRouterModule_ProvideAndroidActivityFactory(
      DocumentPassPhotoRouterModule module, Provider<DocumentPassPhotoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is fetched from its provider on every call, so the module method receives the
    // activity the provider currently yields.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static DocumentPassPhotoRouterModule_ProvideAndroidActivityFactory create(
      DocumentPassPhotoRouterModule module, Provider<DocumentPassPhotoActivity> activityProvider) {
    return new DocumentPassPhotoRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(DocumentPassPhotoRouterModule instance,
      DocumentPassPhotoActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // dependents never receive a null Activity from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
