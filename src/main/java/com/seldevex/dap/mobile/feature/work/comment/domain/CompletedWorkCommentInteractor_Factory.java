/*
 * Produces CompletedWorkCommentInteractor objects from a comment repository, a comment router and
 * a StorageManager. create keeps the three providers, get reads them in that order, and
 * newInstance passes the results by position to the constructor. Because newInstance calls new
 * each time, two get calls give two interactors, even if the providers return shared dependencies.
 */
package com.seldevex.dap.mobile.feature.work.comment.domain;

import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRepository;
import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompletedWorkCommentInteractor_Factory implements Factory<CompletedWorkCommentInteractor> {
  private final Provider<ICompletedWorkCommentRepository> repositoryProvider;

  private final Provider<ICompletedWorkCommentRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private CompletedWorkCommentInteractor_Factory(
      Provider<ICompletedWorkCommentRepository> repositoryProvider,
      Provider<ICompletedWorkCommentRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public CompletedWorkCommentInteractor get() {
    // All three providers are consulted on every call; an exception from any of them propagates,
    // and no interactor is built.
    return newInstance(
        repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get());
  }

  public static CompletedWorkCommentInteractor_Factory create(
      Provider<ICompletedWorkCommentRepository> repositoryProvider,
      Provider<ICompletedWorkCommentRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new CompletedWorkCommentInteractor_Factory(
        repositoryProvider, routerProvider, storageManagerProvider);
  }

  /**
   * Entry point for callers that already hold the three dependencies; its parameter order must
   * match the constructor's.
   */
  public static CompletedWorkCommentInteractor newInstance(
      ICompletedWorkCommentRepository repository,
      ICompletedWorkCommentRouter router,
      StorageManager storageManager) {
    return new CompletedWorkCommentInteractor(repository, router, storageManager);
  }
}
