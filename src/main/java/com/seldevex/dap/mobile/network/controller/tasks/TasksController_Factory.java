/*
 * Supplies TasksController instances to Dagger: create stores a provider of the tasks interactor,
 * get resolves it and newInstance forwards it to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.tasks;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TasksController_Factory implements Factory<TasksController> {
  private final Provider<ITasksInteractor> interactorProvider;

  private TasksController_Factory(Provider<ITasksInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TasksController get() {
    // The provider is asked on each call, so each get builds a new controller.
    return newInstance(interactorProvider.get());
  }

  public static TasksController_Factory create(Provider<ITasksInteractor> interactorProvider) {
    return new TasksController_Factory(interactorProvider);
  }

  public static TasksController newInstance(ITasksInteractor interactor) {
    return new TasksController(interactor);
  }
}
