/*
 * Builds QuestionsViewModel instances from an interactor, a QuestionsProvider and an analytics
 * tracker. create records one provider for each. Every get resolves all three and hands them to
 * newInstance, which calls the constructor, so each call produces a new view model.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.questions.IQuestionsInteractor;
import com.seldevex.dap.mobile.feature.questions.presentation.tutorialsProvider.QuestionsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionsViewModel_Factory implements Factory<QuestionsViewModel> {
  private final Provider<IQuestionsInteractor> interactorProvider;

  private final Provider<QuestionsProvider> providerProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  // Only create reaches this constructor; it keeps the three providers unresolved until get.
  private QuestionsViewModel_Factory(Provider<IQuestionsInteractor> interactorProvider,
      Provider<QuestionsProvider> providerProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.providerProvider = providerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QuestionsViewModel get() {
    // Resolution runs on each call in the order interactor, provider, analytics, and a failure in
    // an earlier provider skips the later ones.
    return newInstance(interactorProvider.get(), providerProvider.get(), analyticsProvider.get());
  }

  public static QuestionsViewModel_Factory create(
      Provider<IQuestionsInteractor> interactorProvider,
      Provider<QuestionsProvider> providerProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new QuestionsViewModel_Factory(interactorProvider, providerProvider, analyticsProvider);
  }

  // Direct construction path that takes ready dependencies instead of providers.
  public static QuestionsViewModel newInstance(IQuestionsInteractor interactor,
      QuestionsProvider provider, IAnalyticsTrackerInteractor analytics) {
    return new QuestionsViewModel(interactor, provider, analytics);
  }
}
