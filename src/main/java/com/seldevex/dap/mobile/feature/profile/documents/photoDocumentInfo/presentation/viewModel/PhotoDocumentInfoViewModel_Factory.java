/*
 * Builds PhotoDocumentInfoViewModel from the document interactor, an analytics tracker and two
 * string providers: one for email pushes and one of type PhotoDocumentInfoStringProvider. get
 * resolves all four providers and forwards them, in constructor order, to newInstance. create
 * wraps providers into a factory, and newInstance builds a view model directly from values that
 * are already resolved.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoInteractor;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.stringProvider.PhotoDocumentInfoStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoDocumentInfoViewModel_Factory implements Factory<PhotoDocumentInfoViewModel> {
  private final Provider<IPhotoDocumentInfoInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  /**
   * Unlike the other fields, this one carries the dependency's type name instead of a Provider
   * suffix. It supplies EmailPushesStringProvider, while the stringProvider field supplies
   * PhotoDocumentInfoStringProvider.
   */
  private final Provider<EmailPushesStringProvider> emailPushesStringProvider;

  private final Provider<PhotoDocumentInfoStringProvider> stringProvider;

  private PhotoDocumentInfoViewModel_Factory(
      Provider<IPhotoDocumentInfoInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<EmailPushesStringProvider> emailPushesStringProvider,
      Provider<PhotoDocumentInfoStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.emailPushesStringProvider = emailPushesStringProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PhotoDocumentInfoViewModel get() {
    // Each call returns a new view model built from freshly requested dependencies. Nothing is
    // cached in this factory.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), emailPushesStringProvider.get(), stringProvider.get());
  }

  public static PhotoDocumentInfoViewModel_Factory create(
      Provider<IPhotoDocumentInfoInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<EmailPushesStringProvider> emailPushesStringProvider,
      Provider<PhotoDocumentInfoStringProvider> stringProvider) {
    return new PhotoDocumentInfoViewModel_Factory(interactorProvider, analyticsProvider, emailPushesStringProvider, stringProvider);
  }

  /**
   * The two string providers have different types, so swapping them in a call fails to compile
   * rather than mixing up their strings.
   */
  public static PhotoDocumentInfoViewModel newInstance(IPhotoDocumentInfoInteractor interactor,
      IAnalyticsTrackerInteractor analytics, EmailPushesStringProvider emailPushesStringProvider,
      PhotoDocumentInfoStringProvider stringProvider) {
    return new PhotoDocumentInfoViewModel(interactor, analytics, emailPushesStringProvider, stringProvider);
  }
}
