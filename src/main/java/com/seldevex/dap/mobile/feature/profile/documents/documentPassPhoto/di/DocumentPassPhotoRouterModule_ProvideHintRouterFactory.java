/*
 * Provides the IPassPhotoHintRouter binding for the document pass-photo screen. get() takes the
 * current DocumentPassPhotoActivity from its provider and hands it, together with the module
 * captured by create, to DocumentPassPhotoRouterModule.provideHintRouter through the static
 * helper.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.di;

import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity;
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DocumentPassPhotoRouterModule_ProvideHintRouterFactory implements Factory<IPassPhotoHintRouter> {
  private final DocumentPassPhotoRouterModule module;

  private final Provider<DocumentPassPhotoActivity> activityProvider;

  private DocumentPassPhotoRouterModule_ProvideHintRouterFactory(
      DocumentPassPhotoRouterModule module, Provider<DocumentPassPhotoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPassPhotoHintRouter get() {
    // No result is cached here, so each request for the hint router goes back to the module method
    // with a freshly fetched activity.
    return provideHintRouter(module, activityProvider.get());
  }

  public static DocumentPassPhotoRouterModule_ProvideHintRouterFactory create(
      DocumentPassPhotoRouterModule module, Provider<DocumentPassPhotoActivity> activityProvider) {
    return new DocumentPassPhotoRouterModule_ProvideHintRouterFactory(module, activityProvider);
  }

  public static IPassPhotoHintRouter provideHintRouter(DocumentPassPhotoRouterModule instance,
      DocumentPassPhotoActivity activity) {
    // Wrapping the module result in checkNotNullFromProvides turns a null hint router into an
    // immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHintRouter(activity));
  }
}
