/*
 * Builds a SelectCategoryViewModel from an ISelectCategoryInteractor and a
 * SelectCategoryStringProvider. create stores the two providers. get resolves both and passes them
 * to newInstance, which calls the view model's constructor.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel;

import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryInteractor;
import com.seldevex.dap.mobile.feature.selectCategory.presentation.stringProvider.SelectCategoryStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectCategoryViewModel_Factory implements Factory<SelectCategoryViewModel> {
  private final Provider<ISelectCategoryInteractor> interactorProvider;

  private final Provider<SelectCategoryStringProvider> stringProvider;

  private SelectCategoryViewModel_Factory(Provider<ISelectCategoryInteractor> interactorProvider,
      Provider<SelectCategoryStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SelectCategoryViewModel get() {
    // Both providers are asked on every call, so two get calls yield two view models that share
    // dependencies only if those providers are scoped.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static SelectCategoryViewModel_Factory create(
      Provider<ISelectCategoryInteractor> interactorProvider,
      Provider<SelectCategoryStringProvider> stringProvider) {
    return new SelectCategoryViewModel_Factory(interactorProvider, stringProvider);
  }

  /**
   * Calls the constructor directly with the given values and performs no null check on either
   * argument.
   */
  public static SelectCategoryViewModel newInstance(ISelectCategoryInteractor interactor,
      SelectCategoryStringProvider stringProvider) {
    return new SelectCategoryViewModel(interactor, stringProvider);
  }
}
