/*
 * Builds DirectorCodeViewModel objects for Dagger by taking an interactor and a navigation
 * interactor from two providers and passing them to the view model's constructor. The factory
 * keeps only the providers, so nothing is fetched until get() runs. Each get() asks both providers
 * again and builds a new view model. create() is the only way to obtain a factory, because the
 * constructor is private.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorCode.presentation.viewModel;

import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeInteractor;
import com.seldevex.dap.mobile.directorOnboarding.directorCode.IDirectorCodeNavigationInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DirectorCodeViewModel_Factory implements Factory<DirectorCodeViewModel> {
  private final Provider<IDirectorCodeInteractor> interactorProvider;

  private final Provider<IDirectorCodeNavigationInteractor> interactorNavigationProvider;

  private DirectorCodeViewModel_Factory(Provider<IDirectorCodeInteractor> interactorProvider,
      Provider<IDirectorCodeNavigationInteractor> interactorNavigationProvider) {
    this.interactorProvider = interactorProvider;
    this.interactorNavigationProvider = interactorNavigationProvider;
  }

  @Override
  public DirectorCodeViewModel get() {
    // Order matters here: the interactor comes first and the navigation interactor second,
    // matching the constructor call in newInstance().
    return newInstance(interactorProvider.get(), interactorNavigationProvider.get());
  }

  public static DirectorCodeViewModel_Factory create(
      Provider<IDirectorCodeInteractor> interactorProvider,
      Provider<IDirectorCodeNavigationInteractor> interactorNavigationProvider) {
    return new DirectorCodeViewModel_Factory(interactorProvider, interactorNavigationProvider);
  }

  public static DirectorCodeViewModel newInstance(IDirectorCodeInteractor interactor,
      IDirectorCodeNavigationInteractor interactorNavigation) {
    return new DirectorCodeViewModel(interactor, interactorNavigation);
  }
}
