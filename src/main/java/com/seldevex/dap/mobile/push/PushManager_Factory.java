/*
 * Builds PushManager instances from three providers: an IPushInteractor, an Android Context and a
 * CoroutineContext. On every call, get() pulls one value from each provider and passes them to
 * newInstance. Each call therefore yields a new PushManager, and its dependencies are shared only
 * if the providers return shared objects.
 */
package com.seldevex.dap.mobile.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<IPushInteractor> interactorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private PushManager_Factory(Provider<IPushInteractor> interactorProvider,
      Provider<Context> contextProvider, Provider<CoroutineContext> coroutineContextProvider) {
    this.interactorProvider = interactorProvider;
    this.contextProvider = contextProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PushManager get() {
    // Provider values are passed in the PushManager constructor's order: interactor, then context,
    // then coroutine context.
    return newInstance(interactorProvider.get(), contextProvider.get(), coroutineContextProvider.get());
  }

  public static PushManager_Factory create(Provider<IPushInteractor> interactorProvider,
      Provider<Context> contextProvider, Provider<CoroutineContext> coroutineContextProvider) {
    return new PushManager_Factory(interactorProvider, contextProvider, coroutineContextProvider);
  }

  public static PushManager newInstance(IPushInteractor interactor, Context context,
      CoroutineContext coroutineContext) {
    return new PushManager(interactor, context, coroutineContext);
  }
}
