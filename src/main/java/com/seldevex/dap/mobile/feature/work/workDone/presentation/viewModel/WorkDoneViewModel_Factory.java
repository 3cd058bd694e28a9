/*
 * Builds WorkDoneViewModel objects for Dagger from four dependencies: the work-done interactor, an
 * analytics tracker and two string providers. create wraps the four providers in a factory, and
 * each later get call asks every provider for a value and passes the values, in constructor order,
 * to newInstance, which calls the constructor directly. newInstance can also be called without
 * providers when the arguments are already at hand.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider;
import com.seldevex.dap.mobile.feature.work.workDone.IWorkDoneInteractor;
import com.seldevex.dap.mobile.feature.work.workDone.presentation.provider.WorkDoneStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkDoneViewModel_Factory implements Factory<WorkDoneViewModel> {
  private final Provider<IWorkDoneInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<WorkDoneStringProvider> stringProviderProvider;

  private final Provider<EmailPushesStringProvider> emailPushesStringProvider;

  /**
   * Private, so instances come only from create.
   */
  private WorkDoneViewModel_Factory(Provider<IWorkDoneInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<WorkDoneStringProvider> stringProviderProvider,
      Provider<EmailPushesStringProvider> emailPushesStringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.emailPushesStringProvider = emailPushesStringProvider;
  }

  /**
   * Nothing is cached here: each call yields a new view model, and whether its dependencies are
   * shared depends on how their own providers are scoped.
   */
  @Override
  public WorkDoneViewModel get() {
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProviderProvider.get(), emailPushesStringProvider.get());
  }

  public static WorkDoneViewModel_Factory create(
      Provider<IWorkDoneInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<WorkDoneStringProvider> stringProviderProvider,
      Provider<EmailPushesStringProvider> emailPushesStringProvider) {
    return new WorkDoneViewModel_Factory(interactorProvider, analyticsProvider, stringProviderProvider, emailPushesStringProvider);
  }

  public static WorkDoneViewModel newInstance(IWorkDoneInteractor interactor,
      IAnalyticsTrackerInteractor analytics, WorkDoneStringProvider stringProvider,
      EmailPushesStringProvider emailPushesStringProvider) {
    return new WorkDoneViewModel(interactor, analytics, stringProvider, emailPushesStringProvider);
  }
}
