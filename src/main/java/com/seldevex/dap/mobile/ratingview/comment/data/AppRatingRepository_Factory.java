/*
 * Supplies AppRatingRepository instances built from an IAppRatingController and a
 * CoroutineContext. create stores the two providers. get() reads both on every call and passes
 * them to newInstance, which calls the AppRatingRepository constructor with the controller first.
 */
package com.seldevex.dap.mobile.ratingview.comment.data;

import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AppRatingRepository_Factory implements Factory<AppRatingRepository> {
  private final Provider<IAppRatingController> controllerProvider;

  private final Provider<CoroutineContext> coroutinesContextProvider;

  private AppRatingRepository_Factory(Provider<IAppRatingController> controllerProvider,
      Provider<CoroutineContext> coroutinesContextProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutinesContextProvider = coroutinesContextProvider;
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

  @Override
  public AppRatingRepository get() {
    // Both providers are resolved again on each call, so each get() builds a new repository. It
    // shares a controller or context only if those providers return the same object.
    return newInstance(controllerProvider.get(), coroutinesContextProvider.get());
  }
}
