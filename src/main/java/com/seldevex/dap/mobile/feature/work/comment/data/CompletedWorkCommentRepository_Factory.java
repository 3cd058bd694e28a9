/*
 * Builds CompletedWorkCommentRepository instances from a work controller, a coroutine context and
 * a MapNetworkEntity. create captures providers for the three, get resolves them on each call, and
 * newInstance passes them to the repository constructor in the same order. Nothing is cached here,
 * so each get yields a new repository.
 */
package com.seldevex.dap.mobile.feature.work.comment.data;

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity;
import com.seldevex.dap.mobile.network.controller.work.IWorkController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CompletedWorkCommentRepository_Factory
    implements Factory<CompletedWorkCommentRepository> {
  private final Provider<IWorkController> controllerProvider;

  /**
   * Supplies the CoroutineContext handed to the repository; which context it carries is decided by
   * whatever binds this provider, not by this factory.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<MapNetworkEntity> mapNetworkEntityProvider;

  private CompletedWorkCommentRepository_Factory(
      Provider<IWorkController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mapNetworkEntityProvider = mapNetworkEntityProvider;
  }

  @Override
  public CompletedWorkCommentRepository get() {
    return newInstance(
        controllerProvider.get(),
        coroutineContextProvider.get(),
        mapNetworkEntityProvider.get());
  }

  public static CompletedWorkCommentRepository_Factory create(
      Provider<IWorkController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<MapNetworkEntity> mapNetworkEntityProvider) {
    // Providers are stored unchecked; a null one fails with a NullPointerException only later,
    // once get dereferences it.
    return new CompletedWorkCommentRepository_Factory(
        controllerProvider, coroutineContextProvider, mapNetworkEntityProvider);
  }

  public static CompletedWorkCommentRepository newInstance(
      IWorkController controller,
      CoroutineContext coroutineContext,
      MapNetworkEntity mapNetworkEntity) {
    return new CompletedWorkCommentRepository(controller, coroutineContext, mapNetworkEntity);
  }
}
