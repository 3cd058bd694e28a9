/*
 * Creates PassPhotoHintViewModel objects for Dagger from providers of the hint interactor and the
 * hint navigation interactor. create stores both providers. Each get pulls one value from each and
 * passes them to newInstance, which calls the view model constructor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel;

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintInteractor;
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintNavigationInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassPhotoHintViewModel_Factory implements Factory<PassPhotoHintViewModel> {
  private final Provider<IPassPhotoHintInteractor> interactorProvider;

  private final Provider<IPassPhotoHintNavigationInteractor> interactorNavigationProvider;

  private PassPhotoHintViewModel_Factory(Provider<IPassPhotoHintInteractor> interactorProvider,
      Provider<IPassPhotoHintNavigationInteractor> interactorNavigationProvider) {
    this.interactorProvider = interactorProvider;
    this.interactorNavigationProvider = interactorNavigationProvider;
  }

  @Override
  public PassPhotoHintViewModel get() {
    return newInstance(interactorProvider.get(), interactorNavigationProvider.get());
  }

  public static PassPhotoHintViewModel_Factory create(
      Provider<IPassPhotoHintInteractor> interactorProvider,
      Provider<IPassPhotoHintNavigationInteractor> interactorNavigationProvider) {
    return new PassPhotoHintViewModel_Factory(interactorProvider, interactorNavigationProvider);
  }

  /**
   * Calls the constructor directly with the given interactors, bypassing the providers. get also
   * goes through here, so there is a single construction path.
   */
  public static PassPhotoHintViewModel newInstance(IPassPhotoHintInteractor interactor,
      IPassPhotoHintNavigationInteractor interactorNavigation) {
    return new PassPhotoHintViewModel(interactor, interactorNavigation);
  }
}
