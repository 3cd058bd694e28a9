/*
 * Builds CompletedWorkInteractor instances from three dependencies: the completed-work repository,
 * the router and the StorageManager. get() resolves each provider and forwards the results to
 * newInstance, which calls the constructor. The routerProvider is typically fed by the router
 * factory above, so the interactor depends on the current activity.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.domain;

import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRepository;
import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompletedWorkInteractor_Factory implements Factory<CompletedWorkInteractor> {
  private final Provider<ICompletedWorkRepository> repositoryProvider;

  /**
   * The router depends on the activity, so this provider can only be resolved while the activity's
   * subcomponent is alive.
   */
  private final Provider<ICompletedWorkRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private CompletedWorkInteractor_Factory(Provider<ICompletedWorkRepository> repositoryProvider,
      Provider<ICompletedWorkRouter> routerProvider, Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public CompletedWorkInteractor get() {
    // The providers are resolved in constructor-parameter order on every call, so without a scoped
    // wrapper every request yields a separate interactor with its own dependencies.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get());
  }

  public static CompletedWorkInteractor_Factory create(
      Provider<ICompletedWorkRepository> repositoryProvider,
      Provider<ICompletedWorkRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new CompletedWorkInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider);
  }

  /**
   * Lets a caller build the interactor from values it already has, without any providers.
   */
  public static CompletedWorkInteractor newInstance(ICompletedWorkRepository repository, ICompletedWorkRouter router,
      StorageManager storageManager) {
    return new CompletedWorkInteractor(repository, router, storageManager);
  }
}
