/*
 * Creates the photo document upload view model from the upload interactor and an analytics
 * tracker. The factory keeps providers for both and resolves them on each get(), in that order. It
 * builds a fresh view model through newInstance, which callers that already hold the two objects
 * can also use directly.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoDocumentUploadViewModel_Factory implements Factory<PhotoDocumentUploadViewModel> {
  private final Provider<IPhotoDocumentUploadInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private PhotoDocumentUploadViewModel_Factory(
      Provider<IPhotoDocumentUploadInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PhotoDocumentUploadViewModel get() {
    return newInstance(interactorProvider.get(), analyticsProvider.get());
  }

  /**
   * This is the only entry point for building the factory, since its constructor is private; at
   * this point the providers are stored, not resolved.
   */
  public static PhotoDocumentUploadViewModel_Factory create(
      Provider<IPhotoDocumentUploadInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new PhotoDocumentUploadViewModel_Factory(interactorProvider, analyticsProvider);
  }

  public static PhotoDocumentUploadViewModel newInstance(
      IPhotoDocumentUploadInteractor interactor, IAnalyticsTrackerInteractor analytics) {
    return new PhotoDocumentUploadViewModel(interactor, analytics);
  }
}
