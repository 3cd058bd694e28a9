/*
 * Exposes the CoroutineContext returned by CoroutineDispatchers.bindCoroutineScope() as a Dagger
 * binding. get() delegates to the static method with the stored module.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatchers_BindCoroutineScopeFactory implements Factory<CoroutineContext> {
  private final CoroutineDispatchers module;

  private CoroutineDispatchers_BindCoroutineScopeFactory(CoroutineDispatchers module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return bindCoroutineScope(module);
  }

  public static CoroutineDispatchers_BindCoroutineScopeFactory create(
      CoroutineDispatchers module) {
    return new CoroutineDispatchers_BindCoroutineScopeFactory(module);
  }

  public static CoroutineContext bindCoroutineScope(CoroutineDispatchers instance) {
    // Throws NullPointerException if the module method returns null, so consumers never receive a
    // null context.
    return Preconditions.checkNotNullFromProvides(instance.bindCoroutineScope());
  }
}
