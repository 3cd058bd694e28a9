/*
 * Creates TaskHoursAcceptInteractor objects from four providers: repository, router, string
 * provider and storage manager. Each get() pulls one value from every provider and forwards them,
 * in that order, to newInstance, which calls the interactor constructor. The factory itself is
 * built only through create(), because its constructor is private.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain;

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRepository;
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRouter;
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.provider.TaskHoursAcceptStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskHoursAcceptInteractor_Factory implements Factory<TaskHoursAcceptInteractor> {
  // Typed by the ITaskHoursAcceptRepository interface, so the interactor depends on whatever
  // implementation the graph binds to it.
  private final Provider<ITaskHoursAcceptRepository> repositoryProvider;

  private final Provider<ITaskHoursAcceptRouter> routerProvider;

  private final Provider<TaskHoursAcceptStringProvider> stringProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private TaskHoursAcceptInteractor_Factory(
      Provider<ITaskHoursAcceptRepository> repositoryProvider,
      Provider<ITaskHoursAcceptRouter> routerProvider,
      Provider<TaskHoursAcceptStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.stringProvider = stringProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public TaskHoursAcceptInteractor get() {
    // This factory does not cache, so each get() constructs a new interactor from freshly
    // requested dependencies.
    return newInstance(repositoryProvider.get(), routerProvider.get(), stringProvider.get(), storageManagerProvider.get());
  }

  public static TaskHoursAcceptInteractor_Factory create(
      Provider<ITaskHoursAcceptRepository> repositoryProvider,
      Provider<ITaskHoursAcceptRouter> routerProvider,
      Provider<TaskHoursAcceptStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new TaskHoursAcceptInteractor_Factory(repositoryProvider, routerProvider, stringProvider, storageManagerProvider);
  }

  // Argument order must match the interactor constructor: repository, router, string provider,
  // then storage manager.
  public static TaskHoursAcceptInteractor newInstance(ITaskHoursAcceptRepository repository,
      ITaskHoursAcceptRouter router, TaskHoursAcceptStringProvider stringProvider,
      StorageManager storageManager) {
    return new TaskHoursAcceptInteractor(repository, router, stringProvider, storageManager);
  }
}
