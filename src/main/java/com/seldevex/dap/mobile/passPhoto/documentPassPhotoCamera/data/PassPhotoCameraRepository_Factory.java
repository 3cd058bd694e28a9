/*
 * Builds PassPhotoCameraRepository objects for Dagger from two providers, one for a coroutine
 * context and one for a profile controller. A graph obtains the factory through create. Each get
 * call then pulls a value from both providers and hands them to newInstance, which calls the
 * constructor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.data;

import com.seldevex.dap.mobile.network.controller.profile.IProfileController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PassPhotoCameraRepository_Factory implements Factory<PassPhotoCameraRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private PassPhotoCameraRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<IProfileController> profileControllerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.profileControllerProvider = profileControllerProvider;
  }

  @Override
  public PassPhotoCameraRepository get() {
    return newInstance(coroutineContextProvider.get(), profileControllerProvider.get());
  }

  public static PassPhotoCameraRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<IProfileController> profileControllerProvider) {
    return new PassPhotoCameraRepository_Factory(coroutineContextProvider, profileControllerProvider);
  }

  public static PassPhotoCameraRepository newInstance(CoroutineContext coroutineContext,
      IProfileController profileController) {
    return new PassPhotoCameraRepository(coroutineContext, profileController);
  }
}
