/*
 * Builds AppRatingRepository for Dagger from a rating controller provider and a CoroutineContext
 * provider. create stores the two providers. Each get call reads one value from each, controller
 * first, and passes them to newInstance, which calls the repository constructor.
 */
package com.seldevex.dap.mobile.ratingview.rate.data;

import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AppRatingRepository_Factory implements Factory<AppRatingRepository> {
  private final Provider<IAppRatingController> controllerProvider;

  private final Provider<CoroutineContext> coroutinesContextProvider;

  /**
   * The constructor is private, so instances are obtained only through create.
   */
  private AppRatingRepository_Factory(Provider<IAppRatingController> controllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutinesContextProvider = coroutinesContextProvider;
  }

  @Override
  public AppRatingRepository get() {
    // Nothing is cached: every get returns a new repository, and its CoroutineContext is whatever
    // that provider returns at the time of the call.
    return newInstance(controllerProvider.get(), coroutinesContextProvider.get());
  }

  public static AppRatingRepository_Factory create(
      Provider<IAppRatingController> controllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    return new AppRatingRepository_Factory(controllerProvider, coroutinesContextProvider);
  }

  public static AppRatingRepository newInstance(IAppRatingController controller,
      CoroutineContext coroutinesContext) {
    return new AppRatingRepository(controller, coroutinesContext);
  }
}
