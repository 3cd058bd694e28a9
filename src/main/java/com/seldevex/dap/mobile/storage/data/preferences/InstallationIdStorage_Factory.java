/*
 * Dagger factory for InstallationIdStorage that resolves its Context provider on each get() and
 * returns a newly constructed storage, keeping no instance of its own.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstallationIdStorage_Factory implements Factory<InstallationIdStorage> {
  private final Provider<Context> contextProvider;

  private InstallationIdStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallationIdStorage get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The constructor is private, so factories are obtained only through this method.
   */
  public static InstallationIdStorage_Factory create(Provider<Context> contextProvider) {
    return new InstallationIdStorage_Factory(contextProvider);
  }

  public static InstallationIdStorage newInstance(Context context) {
    return new InstallationIdStorage(context);
  }
}
