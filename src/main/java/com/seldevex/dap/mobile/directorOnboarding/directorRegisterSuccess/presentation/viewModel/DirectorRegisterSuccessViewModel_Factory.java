/*
 * Supplies DirectorRegisterSuccessViewModel objects that depend only on a navigation interactor,
 * which is read from a single provider. create() stores that provider in a new factory. Each get()
 * resolves the interactor again and passes it to newInstance(), which calls the view model's
 * constructor. Nothing is resolved until get() is called.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.presentation.viewModel;

import com.seldevex.dap.mobile.directorOnboarding.directorRegisterSuccess.IDirectorRegisterSuccessNavigationInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorRegisterSuccessViewModel_Factory implements Factory<DirectorRegisterSuccessViewModel> {
  private final Provider<IDirectorRegisterSuccessNavigationInteractor> interactorProvider;

  private DirectorRegisterSuccessViewModel_Factory(
      Provider<IDirectorRegisterSuccessNavigationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DirectorRegisterSuccessViewModel get() {
    // Returns a new view model on every call, whatever the provider hands back.
    return newInstance(interactorProvider.get());
  }

  public static DirectorRegisterSuccessViewModel_Factory create(
      Provider<IDirectorRegisterSuccessNavigationInteractor> interactorProvider) {
    return new DirectorRegisterSuccessViewModel_Factory(interactorProvider);
  }

  public static DirectorRegisterSuccessViewModel newInstance(
      IDirectorRegisterSuccessNavigationInteractor interactor) {
    return new DirectorRegisterSuccessViewModel(interactor);
  }
}
