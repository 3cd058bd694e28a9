/*
 * Dagger factory for LogoutPersistentSettings: get() asks the provider for a Context each time and
 * builds a new settings object from it through newInstance.
 */
package com.seldevex.dap.mobile.storage.data.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LogoutPersistentSettings_Factory implements Factory<LogoutPersistentSettings> {
  private final Provider<Context> contextProvider;

  private LogoutPersistentSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogoutPersistentSettings get() {
    return newInstance(contextProvider.get());
  }

  public static LogoutPersistentSettings_Factory create(Provider<Context> contextProvider) {
    return new LogoutPersistentSettings_Factory(contextProvider);
  }

  /**
   * Creates the settings object directly from a Context, bypassing the provider.
   */
  public static LogoutPersistentSettings newInstance(Context context) {
    return new LogoutPersistentSettings(context);
  }
}
