/*
 * Builds RegistrationCategorySelectViewModel objects from a category-select interactor provider
 * and an analytics provider. create() wraps both in a new factory. Each get() resolves them once
 * and passes the results through newInstance() to the view model constructor, producing a new view
 * model per call.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistrationCategorySelectViewModel_Factory implements Factory<RegistrationCategorySelectViewModel> {
  private final Provider<IRegistrationCategorySelectInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider;

  private RegistrationCategorySelectViewModel_Factory(
      Provider<IRegistrationCategorySelectInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RegistrationCategorySelectViewModel get() {
    // The interactor is fetched before the analytics interactor. If the first provider throws, the
    // second is never queried.
    return newInstance(interactorProvider.get(), analyticsInteractorProvider.get());
  }

  public static RegistrationCategorySelectViewModel_Factory create(
      Provider<IRegistrationCategorySelectInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider) {
    return new RegistrationCategorySelectViewModel_Factory(interactorProvider, analyticsInteractorProvider);
  }

  /**
   * Lets callers build the view model directly from dependencies that are already resolved.
   */
  public static RegistrationCategorySelectViewModel newInstance(
      IRegistrationCategorySelectInteractor interactor,
      IAnalyticsTrackerInteractor analyticsInteractor) {
    return new RegistrationCategorySelectViewModel(interactor, analyticsInteractor);
  }
}
