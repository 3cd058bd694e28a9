/*
 * Builds RequestsVacancyViewModel from three providers: the vacancy interactor, the string
 * provider and an analytics tracker interactor. create stores the providers, and each get resolves
 * all three and passes them to newInstance, which calls the view model constructor in the same
 * order.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyInteractor;
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.provider.RequestVacancyStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestsVacancyViewModel_Factory implements Factory<RequestsVacancyViewModel> {
  // Typed to IRequestsVacancyInteractor, so the view model gets whatever the graph binds to that
  // interface rather than a fixed class.
  private final Provider<IRequestsVacancyInteractor> interactorProvider;

  private final Provider<RequestVacancyStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private RequestsVacancyViewModel_Factory(Provider<IRequestsVacancyInteractor> interactorProvider,
      Provider<RequestVacancyStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RequestsVacancyViewModel get() {
    // Each call returns a new view model, and this factory keeps no reference to it, so any reuse
    // depends on the caller.
    return newInstance(interactorProvider.get(), stringProvider.get(), analyticsProvider.get());
  }

  public static RequestsVacancyViewModel_Factory create(
      Provider<IRequestsVacancyInteractor> interactorProvider,
      Provider<RequestVacancyStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new RequestsVacancyViewModel_Factory(interactorProvider, stringProvider, analyticsProvider);
  }

  // Constructs the view model directly and skips the providers.
  public static RequestsVacancyViewModel newInstance(IRequestsVacancyInteractor interactor,
      RequestVacancyStringProvider stringProvider, IAnalyticsTrackerInteractor analytics) {
    return new RequestsVacancyViewModel(interactor, stringProvider, analytics);
  }
}
