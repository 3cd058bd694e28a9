/*
 * Creates a DeveloperViewProvider around an Android Context. create() stores the context provider,
 * and get() fetches a context and passes it to newInstance.
 */
package com.seldevex.dap.mobile.developerview.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeveloperViewProvider_Factory implements Factory<DeveloperViewProvider> {
  private final Provider<Context> contextProvider;

  private DeveloperViewProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperViewProvider get() {
    // Builds a new provider object on each call, even when the context provider returns the same
    // Context.
    return newInstance(contextProvider.get());
  }

  public static DeveloperViewProvider_Factory create(Provider<Context> contextProvider) {
    return new DeveloperViewProvider_Factory(contextProvider);
  }

  public static DeveloperViewProvider newInstance(Context context) {
    return new DeveloperViewProvider(context);
  }
}
