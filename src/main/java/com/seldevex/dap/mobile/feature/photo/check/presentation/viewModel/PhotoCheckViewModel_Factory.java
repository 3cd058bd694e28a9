/*
 * Supplies PhotoCheckViewModel to Dagger from three providers: the photo-check interactor, the
 * string provider and analytics. create stores the providers, and get() asks each one for a value
 * and passes the results to newInstance, which calls the view model constructor. As a result, each
 * get() returns a new view model.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckInteractor;
import com.seldevex.dap.mobile.feature.photo.check.presentation.stringProvider.PhotoCheckStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoCheckViewModel_Factory implements Factory<PhotoCheckViewModel> {
  private final Provider<IPhotoCheckInteractor> interactorProvider;

  private final Provider<PhotoCheckStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private PhotoCheckViewModel_Factory(Provider<IPhotoCheckInteractor> interactorProvider,
      Provider<PhotoCheckStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PhotoCheckViewModel get() {
    // Providers are read in the order interactor, strings, analytics. An exception from one of
    // them stops the later ones from being called.
    return newInstance(interactorProvider.get(), stringProvider.get(), analyticsProvider.get());
  }

  /**
   * The only public way to build the factory. The providers are stored but not called, so nothing
   * is created until get().
   */
  public static PhotoCheckViewModel_Factory create(Provider<IPhotoCheckInteractor> interactorProvider,
      Provider<PhotoCheckStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new PhotoCheckViewModel_Factory(interactorProvider, stringProvider, analyticsProvider);
  }

  /**
   * Constructor shortcut that get() also uses, so both paths build the view model the same way.
   */
  public static PhotoCheckViewModel newInstance(IPhotoCheckInteractor interactor,
      PhotoCheckStringProvider stringProvider, IAnalyticsTrackerInteractor analytics) {
    return new PhotoCheckViewModel(interactor, stringProvider, analytics);
  }
}
