/*
 * Builds AppRatingViewModel for Dagger from two providers, one for the rating interactor and one
 * for the string provider. create wraps the providers. get pulls one value from each, in that
 * order, and hands both to newInstance, which calls the view model constructor.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel;

import com.seldevex.dap.mobile.ratingview.comment.IAppRatingInteractor;
import com.seldevex.dap.mobile.ratingview.comment.presentation.provider.AppRatingStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingViewModel_Factory implements Factory<AppRatingViewModel> {
  private final Provider<IAppRatingInteractor> interactorProvider;

  private final Provider<AppRatingStringProvider> stringProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  private AppRatingViewModel_Factory(Provider<IAppRatingInteractor> interactorProvider,
      Provider<AppRatingStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AppRatingViewModel get() {
    // The interactor is obtained before the string provider, and every call yields a new view
    // model instance.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static AppRatingViewModel_Factory create(
      Provider<IAppRatingInteractor> interactorProvider,
      Provider<AppRatingStringProvider> stringProvider) {
    return new AppRatingViewModel_Factory(interactorProvider, stringProvider);
  }

  public static AppRatingViewModel newInstance(IAppRatingInteractor interactor,
      AppRatingStringProvider stringProvider) {
    return new AppRatingViewModel(interactor, stringProvider);
  }
}
