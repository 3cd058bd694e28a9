/*
 * Supplies TasksInteractor instances to Dagger: create captures providers for the network error
 * factory and the tasks repository, and get resolves both and passes them through newInstance to
 * the constructor.
 */
package com.seldevex.dap.mobile.network.controller.tasks;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TasksInteractor_Factory implements Factory<TasksInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<ITasksNetworkRepository> repositoryProvider;

  private TasksInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<ITasksNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TasksInteractor get() {
    // Java evaluates the two arguments left to right, so the error factory provider runs before
    // the repository provider; each call makes a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static TasksInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<ITasksNetworkRepository> repositoryProvider) {
    return new TasksInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static TasksInteractor newInstance(
      INetworkErrorFactory errorFactory, ITasksNetworkRepository repository) {
    return new TasksInteractor(errorFactory, repository);
  }
}
