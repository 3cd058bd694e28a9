/*
 * Builds WorkRegionController objects for Dagger. create stores a provider of
 * IWorkRegionInteractor. Each get call takes one interactor from it and passes it to newInstance,
 * which calls the WorkRegionController constructor directly.
 */
package com.seldevex.dap.mobile.network.controller.workRegion;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkRegionController_Factory implements Factory<WorkRegionController> {
  private final Provider<IWorkRegionInteractor> interactorProvider;

  private WorkRegionController_Factory(Provider<IWorkRegionInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WorkRegionController get() {
    // A new controller is made on every call. Whether the interactor is shared follows from the
    // provider's scoping, not from this class.
    return newInstance(interactorProvider.get());
  }

  public static WorkRegionController_Factory create(
      Provider<IWorkRegionInteractor> interactorProvider) {
    return new WorkRegionController_Factory(interactorProvider);
  }

  public static WorkRegionController newInstance(IWorkRegionInteractor interactor) {
    return new WorkRegionController(interactor);
  }
}
