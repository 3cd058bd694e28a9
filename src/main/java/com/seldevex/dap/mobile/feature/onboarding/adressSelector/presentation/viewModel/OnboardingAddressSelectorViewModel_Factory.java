/*
 * Builds OnboardingAddressSelectorViewModel objects from three providers that the factory keeps
 * for its whole lifetime. create() stores the providers. Each get() pulls one value from each
 * provider and hands them to newInstance(), which calls the view model constructor, so every get()
 * returns a new view model.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorInteractor;
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.stringProvider.OnboardingAddressSelectorStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingAddressSelectorViewModel_Factory implements Factory<OnboardingAddressSelectorViewModel> {
  private final Provider<IOnboardingAddressSelectorInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider;

  private final Provider<OnboardingAddressSelectorStringProvider> stringProvider;

  /**
   * Private, so from outside this factory can only be obtained through create().
   */
  private OnboardingAddressSelectorViewModel_Factory(
      Provider<IOnboardingAddressSelectorInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider,
      Provider<OnboardingAddressSelectorStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public OnboardingAddressSelectorViewModel get() {
    // Java evaluates these arguments left to right, so the interactor is fetched before the
    // analytics interactor and the string provider. The providers are queried again on every call.
    return newInstance(interactorProvider.get(), analyticsInteractorProvider.get(), stringProvider.get());
  }

  public static OnboardingAddressSelectorViewModel_Factory create(
      Provider<IOnboardingAddressSelectorInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider,
      Provider<OnboardingAddressSelectorStringProvider> stringProvider) {
    return new OnboardingAddressSelectorViewModel_Factory(interactorProvider, analyticsInteractorProvider, stringProvider);
  }

  /**
   * Takes ready-made dependencies, so callers can build a view model without any providers.
   */
  public static OnboardingAddressSelectorViewModel newInstance(
      IOnboardingAddressSelectorInteractor interactor,
      IAnalyticsTrackerInteractor analyticsInteractor,
      OnboardingAddressSelectorStringProvider stringProvider) {
    return new OnboardingAddressSelectorViewModel(interactor, analyticsInteractor, stringProvider);
  }
}
