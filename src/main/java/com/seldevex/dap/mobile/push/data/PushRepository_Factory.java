/*
 * Supplies PushRepository instances built from a CoroutineContext, an Android Context and an
 * IPushController. The static create method wraps the three providers. get() resolves each
 * provider afresh on every call and passes the values to newInstance, which calls the
 * PushRepository constructor.
 */
package com.seldevex.dap.mobile.push.data;

import android.content.Context;

import com.seldevex.dap.mobile.network.controller.push.IPushController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PushRepository_Factory implements Factory<PushRepository> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IPushController> controllerProvider;

  private PushRepository_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<Context> contextProvider, Provider<IPushController> controllerProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.contextProvider = contextProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PushRepository get() {
    // Arguments follow the PushRepository constructor, with the coroutine context first. That
    // differs from the order PushManager_Factory uses for its Context and CoroutineContext.
    return newInstance(coroutineContextProvider.get(), contextProvider.get(), controllerProvider.get());
  }

  public static PushRepository_Factory create(
      Provider<CoroutineContext> coroutineContextProvider, Provider<Context> contextProvider,
      Provider<IPushController> controllerProvider) {
    return new PushRepository_Factory(coroutineContextProvider, contextProvider, controllerProvider);
  }

  public static PushRepository newInstance(CoroutineContext coroutineContext, Context context,
      IPushController controller) {
    return new PushRepository(coroutineContext, context, controller);
  }
}
