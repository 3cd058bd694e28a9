/*
 * Dagger factory for BlockedStorage that asks its provider for a Context on each get() call and
 * returns a newly built instance, with nothing cached.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockedStorage_Factory implements Factory<BlockedStorage> {
  private final Provider<Context> contextProvider;

  private BlockedStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlockedStorage get() {
    return newInstance(contextProvider.get());
  }

  public static BlockedStorage_Factory create(Provider<Context> contextProvider) {
    return new BlockedStorage_Factory(contextProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static BlockedStorage newInstance(Context context) {
    return new BlockedStorage(context);
  }
}
