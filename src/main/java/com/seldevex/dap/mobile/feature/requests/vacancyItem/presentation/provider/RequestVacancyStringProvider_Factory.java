/*
 * Creates RequestVacancyStringProvider from an Android Context taken from a provider. Each get
 * builds a new instance, and create is the only way to obtain the factory because its constructor
 * is private.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestVacancyStringProvider_Factory implements Factory<RequestVacancyStringProvider> {
  private final Provider<Context> contextProvider;

  private RequestVacancyStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestVacancyStringProvider get() {
    // The Context that arrives here depends on the Context binding in the graph.
    return newInstance(contextProvider.get());
  }

  public static RequestVacancyStringProvider_Factory create(Provider<Context> contextProvider) {
    return new RequestVacancyStringProvider_Factory(contextProvider);
  }

  public static RequestVacancyStringProvider newInstance(Context context) {
    return new RequestVacancyStringProvider(context);
  }
}
