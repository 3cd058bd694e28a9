/*
 * Creates PushMessagingService objects with a no-argument constructor and then fills two fields
 * through PushMessagingService_MembersInjector, instead of passing the dependencies to the
 * constructor. get() builds the bare instance first, then sets the user session interactor and
 * then the coroutine context.
 */
package com.seldevex.dap.mobile.push;

import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PushMessagingService_Factory implements Factory<PushMessagingService> {
  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private PushMessagingService_Factory(
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PushMessagingService get() {
    // newInstance leaves both fields unset, so the instance is incomplete until the two inject
    // calls below have run.
    PushMessagingService instance = newInstance();
    PushMessagingService_MembersInjector.injectUserSessionInteractor(instance, userSessionInteractorProvider.get());
    PushMessagingService_MembersInjector.injectCoroutineContext(instance, coroutineContextProvider.get());
    return instance;
  }

  public static PushMessagingService_Factory create(
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new PushMessagingService_Factory(userSessionInteractorProvider, coroutineContextProvider);
  }

  /**
   * The object returned here has no dependencies set, so a caller using this directly must inject
   * both fields itself.
   */
  public static PushMessagingService newInstance() {
    return new PushMessagingService();
  }
}
