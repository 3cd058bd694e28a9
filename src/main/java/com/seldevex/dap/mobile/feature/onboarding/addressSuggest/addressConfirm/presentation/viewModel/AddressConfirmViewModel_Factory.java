/*
 * Builds AddressConfirmViewModel objects for Dagger from three providers. create stores the
 * providers, and each get call pulls one value from every provider and passes the values to
 * newInstance, which calls the view model's constructor.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.stringProvider.OnboardingAddressStringProvider;
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressConfirmViewModel_Factory implements Factory<AddressConfirmViewModel> {
  /**
   * Supplies the interactor, which is the first constructor argument; it is read again on every
   * get call, not once when the factory is made.
   */
  private final Provider<IAddressConfirmInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<OnboardingAddressStringProvider> stringProviderProvider;

  /**
   * The constructor is private, so instances come only through create; the providers are stored as
   * given, with no null check.
   */
  private AddressConfirmViewModel_Factory(
      Provider<IAddressConfirmInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OnboardingAddressStringProvider> stringProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public AddressConfirmViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // interactor, analytics, string provider. Each call yields a new view model, because
    // newInstance always uses new.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProviderProvider.get());
  }

  public static AddressConfirmViewModel_Factory create(
      Provider<IAddressConfirmInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OnboardingAddressStringProvider> stringProviderProvider) {
    return new AddressConfirmViewModel_Factory(interactorProvider, analyticsProvider, stringProviderProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a view model without any
   * provider.
   */
  public static AddressConfirmViewModel newInstance(IAddressConfirmInteractor interactor,
      IAnalyticsTrackerInteractor analyticsTracker,
      OnboardingAddressStringProvider stringProvider) {
    return new AddressConfirmViewModel(interactor, analyticsTracker, stringProvider);
  }
}
