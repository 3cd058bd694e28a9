/*
 * Builds VacancyContactsViewModel objects for Dagger. The factory holds three providers: one for
 * the contacts interactor, one for the string provider and one for the analytics tracker. get()
 * resolves all three and passes them to newInstance, which calls the view model constructor. The
 * factory keeps no state besides the providers, and every get() creates a new view model.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsInteractor;
import com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.provider.VacancyContactsStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyContactsViewModel_Factory implements Factory<VacancyContactsViewModel> {
  private final Provider<IVacancyContactsInteractor> interactorProvider;

  private final Provider<VacancyContactsStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private VacancyContactsViewModel_Factory(
      Provider<IVacancyContactsInteractor> interactorProvider,
      Provider<VacancyContactsStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VacancyContactsViewModel get() {
    // Java evaluates arguments left to right, so the interactor provider is asked first. The
    // argument order matches the constructor's parameter order.
    return newInstance(interactorProvider.get(), stringProvider.get(), analyticsProvider.get());
  }

  public static VacancyContactsViewModel_Factory create(
      Provider<IVacancyContactsInteractor> interactorProvider,
      Provider<VacancyContactsStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    // create only stores the three providers; nothing is resolved until get() is called.
    return new VacancyContactsViewModel_Factory(interactorProvider, stringProvider, analyticsProvider);
  }

  public static VacancyContactsViewModel newInstance(IVacancyContactsInteractor interactor,
      VacancyContactsStringProvider stringProvider, IAnalyticsTrackerInteractor analytics) {
    return new VacancyContactsViewModel(interactor, stringProvider, analytics);
  }
}
