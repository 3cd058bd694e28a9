/*
 * Builds an OfflineHelpViewModel for Dagger. create wraps the two dependency providers, and each
 * get call pulls an interactor and an analytics tracker from them and hands both to newInstance,
 * which calls the view model constructor. Because newInstance uses new every time, get returns a
 * fresh view model on each call.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineHelpViewModel_Factory implements Factory<OfflineHelpViewModel> {
  private final Provider<IOfflineHelpInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private OfflineHelpViewModel_Factory(Provider<IOfflineHelpInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OfflineHelpViewModel get() {
    // The providers are queried in constructor-parameter order, interactor first, so any side
    // effects of their get calls happen in that order.
    return newInstance(interactorProvider.get(), analyticsProvider.get());
  }

  public static OfflineHelpViewModel_Factory create(
      Provider<IOfflineHelpInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new OfflineHelpViewModel_Factory(interactorProvider, analyticsProvider);
  }

  public static OfflineHelpViewModel newInstance(IOfflineHelpInteractor interactor,
      IAnalyticsTrackerInteractor analytics) {
    return new OfflineHelpViewModel(interactor, analytics);
  }
}
