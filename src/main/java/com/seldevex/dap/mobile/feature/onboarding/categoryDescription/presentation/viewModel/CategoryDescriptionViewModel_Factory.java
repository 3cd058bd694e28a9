/*
 * Builds CategoryDescriptionViewModel objects from an interactor provider and an analytics
 * provider. create() keeps both providers in a new factory. Each get() takes one value from each,
 * interactor first, and newInstance() passes them to the constructor, so every get() returns a new
 * view model.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryDescriptionViewModel_Factory implements Factory<CategoryDescriptionViewModel> {
  private final Provider<ICategoryDescriptionInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances of this factory come only from create().
   */
  private CategoryDescriptionViewModel_Factory(
      Provider<ICategoryDescriptionInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public CategoryDescriptionViewModel get() {
    return newInstance(interactorProvider.get(), analyticsInteractorProvider.get());
  }

  public static CategoryDescriptionViewModel_Factory create(
      Provider<ICategoryDescriptionInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsInteractorProvider) {
    return new CategoryDescriptionViewModel_Factory(interactorProvider, analyticsInteractorProvider);
  }

  public static CategoryDescriptionViewModel newInstance(
      ICategoryDescriptionInteractor interactor,
      IAnalyticsTrackerInteractor analyticsInteractor) {
    // Use this directly when both dependencies are already at hand, which skips the providers.
    return new CategoryDescriptionViewModel(interactor, analyticsInteractor);
  }
}
