/*
 * Builds WithdrawSuccessViewModel objects for Dagger from providers of the withdraw-success
 * interactor, an analytics tracker and the string provider. create() stores the three providers.
 * get() resolves each one at call time, in the order interactor, analytics, strings, and passes
 * the values to newInstance(), which calls the view model constructor. Each get() therefore
 * produces a new view model.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessInteractor;
import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.presentation.stringProvider.WithdrawSuccessStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WithdrawSuccessViewModel_Factory implements Factory<WithdrawSuccessViewModel> {
  private final Provider<IWithdrawSuccessInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<WithdrawSuccessStringProvider> stringProviderProvider;

  private WithdrawSuccessViewModel_Factory(Provider<IWithdrawSuccessInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<WithdrawSuccessStringProvider> stringProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public WithdrawSuccessViewModel get() {
    // Providers are resolved here rather than in create(). Any provider that fails, or that
    // returns a new object, therefore does so once per view model built.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProviderProvider.get());
  }

  public static WithdrawSuccessViewModel_Factory create(
      Provider<IWithdrawSuccessInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<WithdrawSuccessStringProvider> stringProviderProvider) {
    return new WithdrawSuccessViewModel_Factory(interactorProvider, analyticsProvider, stringProviderProvider);
  }

  public static WithdrawSuccessViewModel newInstance(IWithdrawSuccessInteractor interactor,
      IAnalyticsTrackerInteractor analytics, WithdrawSuccessStringProvider stringProvider) {
    return new WithdrawSuccessViewModel(interactor, analytics, stringProvider);
  }
}
