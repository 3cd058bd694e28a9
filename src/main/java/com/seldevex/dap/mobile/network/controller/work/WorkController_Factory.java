/*
 * Builds WorkController objects for Dagger. create stores a provider of IWorkInteractor, and each
 * get call takes one interactor from that provider and passes it to newInstance, which calls the
 * WorkController constructor.
 */
package com.seldevex.dap.mobile.network.controller.work;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkController_Factory implements Factory<WorkController> {
  private final Provider<IWorkInteractor> interactorProvider;

  private WorkController_Factory(Provider<IWorkInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WorkController get() {
    // Each call builds a new controller. Whether controllers share one interactor depends on how
    // the provider is scoped.
    return newInstance(interactorProvider.get());
  }

  public static WorkController_Factory create(Provider<IWorkInteractor> interactorProvider) {
    return new WorkController_Factory(interactorProvider);
  }

  public static WorkController newInstance(IWorkInteractor interactor) {
    return new WorkController(interactor);
  }
}
