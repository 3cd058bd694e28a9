/*
 * Supplies MessagesStringProvider instances bound to an Android Context; each get resolves the
 * Context from the stored provider and constructs a new string provider through newInstance.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesStringProvider_Factory implements Factory<MessagesStringProvider> {
  private final Provider<Context> contextProvider;

  private MessagesStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagesStringProvider get() {
    // The Context is read at call time, not in create, so its provider must be resolvable whenever
    // get runs.
    return newInstance(contextProvider.get());
  }

  public static MessagesStringProvider_Factory create(Provider<Context> contextProvider) {
    return new MessagesStringProvider_Factory(contextProvider);
  }

  public static MessagesStringProvider newInstance(Context context) {
    return new MessagesStringProvider(context);
  }
}
