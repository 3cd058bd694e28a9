/*
 * Supplies the IPhotoDocumentInfoRouter binding by handing a PhotoDocumentInfoActivity to the
 * module's provideActivity method. get takes the activity from its provider and delegates to the
 * static provideActivity. Code that already holds both the module and the activity can call
 * provideActivity directly, without a factory.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.di;

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhotoDocumentInfoRouterModule_ProvideActivityFactory implements Factory<IPhotoDocumentInfoRouter> {
  private final PhotoDocumentInfoRouterModule module;

  private final Provider<PhotoDocumentInfoActivity> activityProvider;

  private PhotoDocumentInfoRouterModule_ProvideActivityFactory(
      PhotoDocumentInfoRouterModule module,
      Provider<PhotoDocumentInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPhotoDocumentInfoRouter get() {
    // The activity provider is asked again on every call, and nothing is cached in this class, so
    // each call asks the module for a router anew.
    return provideActivity(module, activityProvider.get());
  }

  public static PhotoDocumentInfoRouterModule_ProvideActivityFactory create(
      PhotoDocumentInfoRouterModule module,
      Provider<PhotoDocumentInfoActivity> activityProvider) {
    return new PhotoDocumentInfoRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IPhotoDocumentInfoRouter provideActivity(PhotoDocumentInfoRouterModule instance,
      PhotoDocumentInfoActivity activity) {
    // A null from the module method throws NullPointerException here, so code that receives this
    // router never gets null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
