/*
 * Creates SelectPhotoTypeViewModel instances for Dagger from two providers, one for the interactor
 * and one for the string provider. Each get() call fetches both dependencies, interactor first,
 * and passes them to newInstance, which calls the view model constructor in that same argument
 * order.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel;

import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeInteractor;
import com.seldevex.dap.mobile.feature.project.photoType.presentation.provider.SelectPhotoTypeStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectPhotoTypeViewModel_Factory implements Factory<SelectPhotoTypeViewModel> {
  private final Provider<ISelectPhotoTypeInteractor> interactorProvider;

  private final Provider<SelectPhotoTypeStringProvider> stringProvider;

  private SelectPhotoTypeViewModel_Factory(Provider<ISelectPhotoTypeInteractor> interactorProvider,
      Provider<SelectPhotoTypeStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SelectPhotoTypeViewModel get() {
    // Both providers are queried on every call and a new view model is built each time; whether
    // the interactor or string provider is shared between view models depends on how those
    // providers are scoped.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static SelectPhotoTypeViewModel_Factory create(
      Provider<ISelectPhotoTypeInteractor> interactorProvider,
      Provider<SelectPhotoTypeStringProvider> stringProvider) {
    return new SelectPhotoTypeViewModel_Factory(interactorProvider, stringProvider);
  }

  public static SelectPhotoTypeViewModel newInstance(ISelectPhotoTypeInteractor interactor,
      SelectPhotoTypeStringProvider stringProvider) {
    return new SelectPhotoTypeViewModel(interactor, stringProvider);
  }
}
