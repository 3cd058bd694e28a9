/*
 * Creates PassPhotoCameraViewModel objects for Dagger from a provider of the camera interactor and
 * a provider of the camera navigation interactor. create stores both providers. Every get pulls
 * one value from each and passes them to newInstance, which calls the view model constructor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel;

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraInteractor;
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraNavigationInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassPhotoCameraViewModel_Factory implements Factory<PassPhotoCameraViewModel> {
  private final Provider<IPassPhotoCameraInteractor> interactorProvider;

  private final Provider<IPassPhotoCameraNavigationInteractor> interactorNavigationProvider;

  private PassPhotoCameraViewModel_Factory(
      Provider<IPassPhotoCameraInteractor> interactorProvider,
      Provider<IPassPhotoCameraNavigationInteractor> interactorNavigationProvider) {
    this.interactorProvider = interactorProvider;
    this.interactorNavigationProvider = interactorNavigationProvider;
  }

  @Override
  public PassPhotoCameraViewModel get() {
    return newInstance(interactorProvider.get(), interactorNavigationProvider.get());
  }

  public static PassPhotoCameraViewModel_Factory create(
      Provider<IPassPhotoCameraInteractor> interactorProvider,
      Provider<IPassPhotoCameraNavigationInteractor> interactorNavigationProvider) {
    return new PassPhotoCameraViewModel_Factory(interactorProvider, interactorNavigationProvider);
  }

  /**
   * Calls the constructor directly with the given interactors, skipping the providers. get routes
   * through it, so both paths build the view model the same way.
   */
  public static PassPhotoCameraViewModel newInstance(
      IPassPhotoCameraInteractor interactor, IPassPhotoCameraNavigationInteractor interactorNavigation) {
    return new PassPhotoCameraViewModel(interactor, interactorNavigation);
  }
}
