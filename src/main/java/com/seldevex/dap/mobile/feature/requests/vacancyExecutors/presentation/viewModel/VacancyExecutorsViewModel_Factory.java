/*
 * Builds VacancyExecutorsViewModel objects for Dagger from an IVacancyExecutorsInteractor and a
 * VacancyExecutorsStringProvider. Both come from providers resolved inside get, so each call
 * yields a new view model with freshly fetched dependencies. newInstance lets code that already
 * holds both values build one directly.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.viewModel;

import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.IVacancyExecutorsInteractor;
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.provider.VacancyExecutorsStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VacancyExecutorsViewModel_Factory implements Factory<VacancyExecutorsViewModel> {
  private final Provider<IVacancyExecutorsInteractor> interactorProvider;

  private final Provider<VacancyExecutorsStringProvider> stringProvider;

  private VacancyExecutorsViewModel_Factory(Provider<IVacancyExecutorsInteractor> interactorProvider,
      Provider<VacancyExecutorsStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VacancyExecutorsViewModel get() {
    // If the interactor is built through VacancyExecutorsInteractor_Factory, it also pulls its own
    // VacancyExecutorsStringProvider. Without a scoped binding, the view model and its interactor
    // then hold separate string provider objects.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static VacancyExecutorsViewModel_Factory create(
      Provider<IVacancyExecutorsInteractor> interactorProvider,
      Provider<VacancyExecutorsStringProvider> stringProvider) {
    return new VacancyExecutorsViewModel_Factory(interactorProvider, stringProvider);
  }

  public static VacancyExecutorsViewModel newInstance(IVacancyExecutorsInteractor interactor,
      VacancyExecutorsStringProvider stringProvider) {
    return new VacancyExecutorsViewModel(interactor, stringProvider);
  }
}
