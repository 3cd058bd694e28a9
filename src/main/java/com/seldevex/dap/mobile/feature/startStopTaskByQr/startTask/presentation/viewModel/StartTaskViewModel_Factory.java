/*
 * Builds StartTaskViewModel from an IStartTaskInteractor and the same StartStopStringProvider type
 * that the start-task interactor factory also consumes, fetching both from providers on every get
 * call and constructing the view model through newInstance.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel;

import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskInteractor;
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.provider.StartStopStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartTaskViewModel_Factory implements Factory<StartTaskViewModel> {
  /**
   * Typed to the IStartTaskInteractor interface, so the view model receives whichever
   * implementation the graph binds to that interface.
   */
  private final Provider<IStartTaskInteractor> interactorProvider;

  private final Provider<StartStopStringProvider> stringProvider;

  private StartTaskViewModel_Factory(Provider<IStartTaskInteractor> interactorProvider,
      Provider<StartStopStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public StartTaskViewModel get() {
    // Each get yields a new view model, with both dependencies resolved again from their
    // providers.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static StartTaskViewModel_Factory create(
      Provider<IStartTaskInteractor> interactorProvider,
      Provider<StartStopStringProvider> stringProvider) {
    return new StartTaskViewModel_Factory(interactorProvider, stringProvider);
  }

  public static StartTaskViewModel newInstance(IStartTaskInteractor interactor,
      StartStopStringProvider stringProvider) {
    return new StartTaskViewModel(interactor, stringProvider);
  }
}
