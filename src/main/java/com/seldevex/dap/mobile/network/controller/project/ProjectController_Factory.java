/*
 * Supplies ProjectController instances to Dagger: create stores a provider of the interactor, and
 * get resolves that provider and passes the result to newInstance, which runs the constructor.
 */
package com.seldevex.dap.mobile.network.controller.project;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectController_Factory implements Factory<ProjectController> {
  private final Provider<IProjectInteractor> interactorProvider;

  private ProjectController_Factory(Provider<IProjectInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProjectController get() {
    // The provider is asked again on every call, so each get returns a new controller.
    return newInstance(interactorProvider.get());
  }

  public static ProjectController_Factory create(
      Provider<IProjectInteractor> interactorProvider) {
    return new ProjectController_Factory(interactorProvider);
  }

  public static ProjectController newInstance(IProjectInteractor interactor) {
    return new ProjectController(interactor);
  }
}
