/*
 * Dagger factory for ChatInfoStorage: get() takes the current Context from the provider and builds
 * a new storage through newInstance on every call.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatInfoStorage_Factory implements Factory<ChatInfoStorage> {
  private final Provider<Context> contextProvider;

  private ChatInfoStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatInfoStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the private constructor as the factory's public entry point.
   */
  public static ChatInfoStorage_Factory create(Provider<Context> contextProvider) {
    return new ChatInfoStorage_Factory(contextProvider);
  }

  public static ChatInfoStorage newInstance(Context context) {
    return new ChatInfoStorage(context);
  }
}
