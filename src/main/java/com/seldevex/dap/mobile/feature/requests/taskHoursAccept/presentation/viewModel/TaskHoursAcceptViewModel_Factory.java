/*
 * Builds a TaskHoursAcceptViewModel from three providers: the interactor, the string provider and
 * the analytics tracker. get() resolves all three and forwards them to newInstance, which calls
 * the view model constructor. create() is the only way to make the factory. The view model and the
 * interactor each take a TaskHoursAcceptStringProvider, and each gets it from its own provider.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptInteractor;
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.provider.TaskHoursAcceptStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskHoursAcceptViewModel_Factory implements Factory<TaskHoursAcceptViewModel> {
  // Typed by ITaskHoursAcceptInteractor, so the view model receives the bound interactor
  // implementation rather than a concrete class.
  private final Provider<ITaskHoursAcceptInteractor> interactorProvider;

  private final Provider<TaskHoursAcceptStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private TaskHoursAcceptViewModel_Factory(Provider<ITaskHoursAcceptInteractor> interactorProvider,
      Provider<TaskHoursAcceptStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TaskHoursAcceptViewModel get() {
    return newInstance(interactorProvider.get(), stringProvider.get(), analyticsProvider.get());
  }

  public static TaskHoursAcceptViewModel_Factory create(
      Provider<ITaskHoursAcceptInteractor> interactorProvider,
      Provider<TaskHoursAcceptStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new TaskHoursAcceptViewModel_Factory(interactorProvider, stringProvider, analyticsProvider);
  }

  // Passes the arguments straight through, in constructor order, with no null checks.
  public static TaskHoursAcceptViewModel newInstance(ITaskHoursAcceptInteractor interactor,
      TaskHoursAcceptStringProvider stringProvider, IAnalyticsTrackerInteractor analytics) {
    return new TaskHoursAcceptViewModel(interactor, stringProvider, analytics);
  }
}
