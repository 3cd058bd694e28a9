/*
 * Builds TaskReviewInteractor objects for Dagger from six providers: the repository, router,
 * string provider, analytics tracker, storage manager and MapToView mapper. create() stores the
 * providers, get() resolves all six and forwards them to newInstance(), and newInstance() calls
 * the interactor constructor. The three steps share only the stored provider fields. The argument
 * order through all three must stay identical to the constructor's.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRepository;
import com.seldevex.dap.mobile.feature.marketplace.taskReview.ITaskReviewRouter;
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.provider.TaskReviewStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TaskReviewInteractor_Factory implements Factory<TaskReviewInteractor> {
  private final Provider<ITaskReviewRepository> repositoryProvider;

  private final Provider<ITaskReviewRouter> routerProvider;

  private final Provider<TaskReviewStringProvider> stringProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MapToView> mapToViewProvider;

  /**
   * Private, so the only way to make this factory is create(). Each field keeps one provider for
   * the whole life of the factory.
   */
  private TaskReviewInteractor_Factory(Provider<ITaskReviewRepository> repositoryProvider,
      Provider<ITaskReviewRouter> routerProvider,
      Provider<TaskReviewStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.stringProvider = stringProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public TaskReviewInteractor get() {
    // Every provider is resolved on each call, from left to right. If one throws, the later
    // providers are not asked and no interactor is built.
    return newInstance(repositoryProvider.get(), routerProvider.get(), stringProvider.get(), analyticsProvider.get(), storageManagerProvider.get(), mapToViewProvider.get());
  }

  public static TaskReviewInteractor_Factory create(
      Provider<ITaskReviewRepository> repositoryProvider,
      Provider<ITaskReviewRouter> routerProvider,
      Provider<TaskReviewStringProvider> stringProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider) {
    return new TaskReviewInteractor_Factory(repositoryProvider, routerProvider, stringProvider, analyticsProvider, storageManagerProvider, mapToViewProvider);
  }

  /**
   * Static entry point that needs no providers; get() is a thin wrapper around it. A change to the
   * constructor's parameters must be made here and in get() together.
   */
  public static TaskReviewInteractor newInstance(ITaskReviewRepository repository,
      ITaskReviewRouter router, TaskReviewStringProvider stringProvider,
      IAnalyticsTrackerInteractor analytics, StorageManager storageManager,
      MapToView mapToView) {
    return new TaskReviewInteractor(repository, router, stringProvider, analytics, storageManager, mapToView);
  }
}
