/*
 * Supplies the coroutine dispatcher chosen by BaseNetworkModule to a Dagger graph, using no inputs
 * other than the module.
 */
package com.seldevex.dap.mobile.network.di.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseNetworkModule_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideDispatcherFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher(module);
  }

  public static BaseNetworkModule_ProvideDispatcherFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDispatcher(BaseNetworkModule instance) {
    // A null dispatcher from the module is rejected by Dagger's check with a NullPointerException
    // before it reaches any coroutine code.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }
}
