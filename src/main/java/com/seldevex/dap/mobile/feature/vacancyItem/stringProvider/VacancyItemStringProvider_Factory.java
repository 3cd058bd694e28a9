/*
 * Builds a VacancyItemStringProvider from a Context. create wraps a Context provider, and each get
 * call pulls a Context from it and passes it to newInstance, which constructs a new string
 * provider object.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.stringProvider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyItemStringProvider_Factory implements Factory<VacancyItemStringProvider> {
  private final Provider<Context> contextProvider;

  private VacancyItemStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VacancyItemStringProvider get() {
    // The Context is fetched on every call, not once when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static VacancyItemStringProvider_Factory create(Provider<Context> contextProvider) {
    return new VacancyItemStringProvider_Factory(contextProvider);
  }

  public static VacancyItemStringProvider newInstance(Context context) {
    return new VacancyItemStringProvider(context);
  }
}
