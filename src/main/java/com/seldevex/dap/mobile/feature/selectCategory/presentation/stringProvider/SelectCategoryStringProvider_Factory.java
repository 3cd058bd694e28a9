/*
 * Builds a SelectCategoryStringProvider from an Android Context taken from the graph; get resolves
 * the context and passes it to newInstance, which calls the constructor directly.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectCategoryStringProvider_Factory implements Factory<SelectCategoryStringProvider> {
  private final Provider<Context> contextProvider;

  private SelectCategoryStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectCategoryStringProvider get() {
    // The context is looked up on every call, and each call yields a new string provider.
    return newInstance(contextProvider.get());
  }

  public static SelectCategoryStringProvider_Factory create(Provider<Context> contextProvider) {
    return new SelectCategoryStringProvider_Factory(contextProvider);
  }

  public static SelectCategoryStringProvider newInstance(Context context) {
    return new SelectCategoryStringProvider(context);
  }
}
