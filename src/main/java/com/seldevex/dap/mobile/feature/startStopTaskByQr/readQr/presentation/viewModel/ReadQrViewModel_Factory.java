/*
 * Builds ReadQrViewModel instances for the Dagger graph: create stores three providers, and each
 * get call pulls a value from every provider and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrInteractor;
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.provider.ReadQrStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReadQrViewModel_Factory implements Factory<ReadQrViewModel> {
  private final Provider<IReadQrInteractor> interactorProvider;

  private final Provider<ReadQrStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private ReadQrViewModel_Factory(Provider<IReadQrInteractor> interactorProvider, Provider<ReadQrStringProvider> stringProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReadQrViewModel get() {
    // Each provider is queried on every get call, so whether the interactor, strings or analytics
    // object is shared or new depends on how those providers are scoped, not on this factory.
    return newInstance(interactorProvider.get(), stringProvider.get(), analyticsProvider.get());
  }

  public static ReadQrViewModel_Factory create(Provider<IReadQrInteractor> interactorProvider,
      Provider<ReadQrStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new ReadQrViewModel_Factory(interactorProvider, stringProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold the three objects can build the view model without
   * wrapping them in providers.
   */
  public static ReadQrViewModel newInstance(IReadQrInteractor interactor,
      ReadQrStringProvider stringProvider, IAnalyticsTrackerInteractor analytics) {
    return new ReadQrViewModel(interactor, stringProvider, analytics);
  }
}
