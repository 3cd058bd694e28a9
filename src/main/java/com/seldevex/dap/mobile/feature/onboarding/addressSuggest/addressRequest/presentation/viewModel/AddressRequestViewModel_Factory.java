/*
 * Builds AddressRequestViewModel objects for Dagger. create stores three providers, and get reads
 * the interactor, analytics tracker and string provider in that order, then passes them to
 * newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestInteractor;
import com.seldevex.dap.mobile.feature.onboarding.location.presentation.stringProvider.OnboardingLocationStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressRequestViewModel_Factory implements Factory<AddressRequestViewModel> {
  private final Provider<IAddressRequestInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  /**
   * Supplies OnboardingLocationStringProvider, not the OnboardingAddressStringProvider that
   * AddressConfirmViewModel_Factory uses.
   */
  private final Provider<OnboardingLocationStringProvider> stringProviderProvider;

  private AddressRequestViewModel_Factory(Provider<IAddressRequestInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OnboardingLocationStringProvider> stringProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public AddressRequestViewModel get() {
    // A new view model is built on every call; any reuse of the dependencies comes from the
    // providers, not from this factory.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProviderProvider.get());
  }

  public static AddressRequestViewModel_Factory create(
      Provider<IAddressRequestInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OnboardingLocationStringProvider> stringProviderProvider) {
    return new AddressRequestViewModel_Factory(interactorProvider, analyticsProvider, stringProviderProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a view model without any
   * provider.
   */
  public static AddressRequestViewModel newInstance(IAddressRequestInteractor interactor,
      IAnalyticsTrackerInteractor analyticsTracker,
      OnboardingLocationStringProvider stringProvider) {
    return new AddressRequestViewModel(interactor, analyticsTracker, stringProvider);
  }
}
