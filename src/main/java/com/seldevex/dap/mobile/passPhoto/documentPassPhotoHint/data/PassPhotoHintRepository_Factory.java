/*
 * Builds PassPhotoHintRepository objects for Dagger from a coroutine context provider and a
 * profile controller provider. A graph gets the factory through create. Each get call reads both
 * providers and passes their values to newInstance, which runs the constructor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.data;

import com.seldevex.dap.mobile.network.controller.profile.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PassPhotoHintRepository_Factory implements Factory<PassPhotoHintRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private PassPhotoHintRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<IProfileController> profileControllerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public PassPhotoHintRepository get() {
    return newInstance(coroutineContextProvider.get(), profileControllerProvider.get());
  }

  public static PassPhotoHintRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IProfileController> profileControllerProvider) {
    return new PassPhotoHintRepository_Factory(coroutineContextProvider, profileControllerProvider);
  }

  public static PassPhotoHintRepository newInstance(CoroutineContext coroutineContext,
      IProfileController profileController) {
    return new PassPhotoHintRepository(coroutineContext, profileController);
  }
}
