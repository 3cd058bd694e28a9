/*
 * Supplies AppRatingController instances to Dagger: create wraps a provider of the rating
 * interactor, and get resolves it and passes it through newInstance to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.rating;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppRatingController_Factory implements Factory<AppRatingController> {
  private final Provider<IAppRatingInteractor> interactorProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  private AppRatingController_Factory(Provider<IAppRatingInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AppRatingController get() {
    return newInstance(interactorProvider.get());
  }

  public static AppRatingController_Factory create(
      Provider<IAppRatingInteractor> interactorProvider) {
    return new AppRatingController_Factory(interactorProvider);
  }

  public static AppRatingController newInstance(IAppRatingInteractor interactor) {
    return new AppRatingController(interactor);
  }
}
