/*
 * Assembles a VacancyItemViewModel from three dependencies held as providers. create stores the
 * providers, and get asks each one for a value in constructor order (interactor, analytics
 * tracker, then string provider) and hands the results to newInstance. newInstance can also be
 * called directly with ready objects, which skips the providers entirely.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.vacancyItem.IVacancyItemInteractor;
import com.seldevex.dap.mobile.feature.vacancyItem.stringProvider.VacancyItemStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyItemViewModel_Factory implements Factory<VacancyItemViewModel> {
  private final Provider<IVacancyItemInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> ianalyticsTrackerInteractorProvider;

  private final Provider<VacancyItemStringProvider> stringProvider;

  /**
   * Private, so other classes can obtain this factory only through create.
   */
  private VacancyItemViewModel_Factory(
      Provider<IVacancyItemInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> ianalyticsTrackerInteractorProvider,
      Provider<VacancyItemStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.ianalyticsTrackerInteractorProvider = ianalyticsTrackerInteractorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public VacancyItemViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order on
    // every get, and each call constructs a new view model rather than reusing an earlier one.
    return newInstance(
        interactorProvider.get(),
        ianalyticsTrackerInteractorProvider.get(),
        stringProvider.get());
  }

  public static VacancyItemViewModel_Factory create(
      Provider<IVacancyItemInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> ianalyticsTrackerInteractorProvider,
      Provider<VacancyItemStringProvider> stringProvider) {
    return new VacancyItemViewModel_Factory(
        interactorProvider, ianalyticsTrackerInteractorProvider, stringProvider);
  }

  public static VacancyItemViewModel newInstance(
      IVacancyItemInteractor interactor,
      IAnalyticsTrackerInteractor ianalyticsTrackerInteractor,
      VacancyItemStringProvider stringProvider) {
    return new VacancyItemViewModel(interactor, ianalyticsTrackerInteractor, stringProvider);
  }
}
