/*
 * Supplies DirectorRegisterViewModel objects, wiring a registration interactor and a navigation
 * interactor into the view model's constructor. The factory stores two providers and resolves them
 * only inside get(), so each view model receives whatever the providers return at that moment.
 * create() is the only way to obtain a factory, because the constructor is private. newInstance()
 * holds the single constructor call that get() relies on.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.presentation.viewModel;

import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterInteractor;
import com.seldevex.dap.mobile.directorOnboarding.directorRegister.IDirectorRegisterNavigationInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorRegisterViewModel_Factory implements Factory<DirectorRegisterViewModel> {
  /**
   * Source of the interactor that the view model receives as its first constructor argument.
   */
  private final Provider<IDirectorRegisterInteractor> interactorProvider;

  /**
   * Source of the navigation interactor, passed as the second constructor argument.
   */
  private final Provider<IDirectorRegisterNavigationInteractor> interactorNavigationProvider;

  private DirectorRegisterViewModel_Factory(
      Provider<IDirectorRegisterInteractor> interactorProvider,
      Provider<IDirectorRegisterNavigationInteractor> interactorNavigationProvider) {
    this.interactorProvider = interactorProvider;
    this.interactorNavigationProvider = interactorNavigationProvider;
  }

  @Override
  public DirectorRegisterViewModel get() {
    // Both providers are asked again on every call, and a new view model is built each time.
    return newInstance(interactorProvider.get(), interactorNavigationProvider.get());
  }

  public static DirectorRegisterViewModel_Factory create(
      Provider<IDirectorRegisterInteractor> interactorProvider,
      Provider<IDirectorRegisterNavigationInteractor> interactorNavigationProvider) {
    return new DirectorRegisterViewModel_Factory(interactorProvider, interactorNavigationProvider);
  }

  public static DirectorRegisterViewModel newInstance(IDirectorRegisterInteractor interactor,
      IDirectorRegisterNavigationInteractor interactorNavigation) {
    return new DirectorRegisterViewModel(interactor, interactorNavigation);
  }
}
