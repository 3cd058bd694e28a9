/*
 * Produces a VacancyExecutorsStringProvider from an Android Context for Dagger. get fetches the
 * context from its provider on every call, and newInstance wraps it in a new string provider, so
 * this factory itself never reuses an instance.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VacancyExecutorsStringProvider_Factory implements Factory<VacancyExecutorsStringProvider> {
  private final Provider<Context> contextProvider;

  private VacancyExecutorsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VacancyExecutorsStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static VacancyExecutorsStringProvider_Factory create(
      Provider<Context> contextProvider) {
    return new VacancyExecutorsStringProvider_Factory(contextProvider);
  }

  public static VacancyExecutorsStringProvider newInstance(Context context) {
    return new VacancyExecutorsStringProvider(context);
  }
}
