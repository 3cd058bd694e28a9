/*
 * Supplies AppRatingViewModel instances. get() draws an interactor and then a string provider from
 * the two held providers and hands them to newInstance. newInstance calls the constructor, so each
 * get() builds a new view model.
 */
package com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel;

import com.seldevex.dap.mobile.ratingview.rate.IAppRatingInteractor;
import com.seldevex.dap.mobile.ratingview.rate.presentation.provider.AppRatingStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingViewModel_Factory implements Factory<AppRatingViewModel> {
  private final Provider<IAppRatingInteractor> interactorProvider;

  private final Provider<AppRatingStringProvider> stringProvider;

  /**
   * Private, so instances come only through create(). Both providers are stored here and are not
   * read until get() runs.
   */
  private AppRatingViewModel_Factory(Provider<IAppRatingInteractor> interactorProvider,
      Provider<AppRatingStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AppRatingViewModel get() {
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static AppRatingViewModel_Factory create(
      Provider<IAppRatingInteractor> interactorProvider,
      Provider<AppRatingStringProvider> stringProvider) {
    return new AppRatingViewModel_Factory(interactorProvider, stringProvider);
  }

  /**
   * Builds the view model directly from objects already in hand, without going through any
   * provider.
   */
  public static AppRatingViewModel newInstance(IAppRatingInteractor interactor,
      AppRatingStringProvider stringProvider) {
    return new AppRatingViewModel(interactor, stringProvider);
  }
}
