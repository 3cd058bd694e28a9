/*
 * Supplies MainViewModel instances to Dagger from five dependency providers. create wraps the
 * providers in a factory whose constructor is private. get resolves each provider and passes the
 * results to newInstance, which calls the MainViewModel constructor. newInstance can also be
 * called with ready objects, skipping the providers altogether.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider;
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.provider.MainStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored instead of objects, so nothing is resolved until get runs; the binding
   * behind each provider decides whether its get returns a fresh or a shared object.
   */
  private final Provider<IMainInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<ExecutorNotSelfEmploymentStringProvider> selfEmploymentStringProvider;

  private final Provider<EmailPushesStringProvider> emailPushesStringProvider;

  private final Provider<MainStringProvider> stringProvider;

  /**
   * Private, so create is the only way to build this factory; providers are kept as given, and a
   * null one fails only when get calls it.
   */
  private MainViewModel_Factory(Provider<IMainInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<ExecutorNotSelfEmploymentStringProvider> selfEmploymentStringProvider,
      Provider<EmailPushesStringProvider> emailPushesStringProvider,
      Provider<MainStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.selfEmploymentStringProvider = selfEmploymentStringProvider;
    this.emailPushesStringProvider = emailPushesStringProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MainViewModel get() {
    // The five get calls run left to right in newInstance's parameter order; all five types
    // differ, so swapped arguments fail to compile instead of miswiring.
    return newInstance(interactorProvider.get(), analyticsProvider.get(), selfEmploymentStringProvider.get(), emailPushesStringProvider.get(), stringProvider.get());
  }

  public static MainViewModel_Factory create(Provider<IMainInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<ExecutorNotSelfEmploymentStringProvider> selfEmploymentStringProvider,
      Provider<EmailPushesStringProvider> emailPushesStringProvider,
      Provider<MainStringProvider> stringProvider) {
    return new MainViewModel_Factory(interactorProvider, analyticsProvider, selfEmploymentStringProvider, emailPushesStringProvider, stringProvider);
  }

  public static MainViewModel newInstance(IMainInteractor interactor,
      IAnalyticsTrackerInteractor analytics,
      ExecutorNotSelfEmploymentStringProvider selfEmploymentStringProvider,
      EmailPushesStringProvider emailPushesStringProvider, MainStringProvider stringProvider) {
    // Arguments go to the MainViewModel constructor in the order received, so both signatures must
    // change together.
    return new MainViewModel(interactor, analytics, selfEmploymentStringProvider, emailPushesStringProvider, stringProvider);
  }
}
