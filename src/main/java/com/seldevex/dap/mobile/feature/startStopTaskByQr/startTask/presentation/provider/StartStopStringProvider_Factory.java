/*
 * Creates StartStopStringProvider from an Android Context: get reads the context from its provider
 * each time, and newInstance passes it to the constructor.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartStopStringProvider_Factory implements Factory<StartStopStringProvider> {
  private final Provider<Context> contextProvider;

  private StartStopStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StartStopStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static StartStopStringProvider_Factory create(Provider<Context> contextProvider) {
    return new StartStopStringProvider_Factory(contextProvider);
  }

  /**
   * Builds a new StartStopStringProvider on each call and passes the Context through without any
   * check.
   */
  public static StartStopStringProvider newInstance(Context context) {
    return new StartStopStringProvider(context);
  }
}
