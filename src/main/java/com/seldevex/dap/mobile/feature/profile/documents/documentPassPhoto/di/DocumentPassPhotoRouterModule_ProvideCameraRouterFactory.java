/*
 * Supplies the IPassPhotoCameraRouter for the pass-photo activity graph by calling
 * DocumentPassPhotoRouterModule.provideCameraRouter with a DocumentPassPhotoActivity. create fixes
 * the module instance and the activity provider, and get() reads the provider each time before
 * delegating to the static helper.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di;

import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity;
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DocumentPassPhotoRouterModule_ProvideCameraRouterFactory implements Factory<IPassPhotoCameraRouter> {
  private final DocumentPassPhotoRouterModule module;

  private final Provider<DocumentPassPhotoActivity> activityProvider;

  private DocumentPassPhotoRouterModule_ProvideCameraRouterFactory(
      DocumentPassPhotoRouterModule module, Provider<DocumentPassPhotoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPassPhotoCameraRouter get() {
    // Every get() calls the module method again; whether a router object is reused depends on that
    // method, not on this factory.
    return provideCameraRouter(module, activityProvider.get());
  }

  public static DocumentPassPhotoRouterModule_ProvideCameraRouterFactory create(
      DocumentPassPhotoRouterModule module, Provider<DocumentPassPhotoActivity> activityProvider) {
    return new DocumentPassPhotoRouterModule_ProvideCameraRouterFactory(module, activityProvider);
  }

  public static IPassPhotoCameraRouter provideCameraRouter(DocumentPassPhotoRouterModule instance,
      DocumentPassPhotoActivity activity) {
    // A null router from the module triggers a NullPointerException here, rather than later inside
    // a consumer of the binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraRouter(activity));
  }
}
