/*
 * Creates an IAnalytics through AppMetricaModule.provideAmplitude from an API key, a user phone
 * string and an Android Context, fetching all three from their providers on each get call. The
 * result passes through checkNotNullFromProvides, so a null from the module throws a
 * NullPointerException.
 */
package com.seldevex.dap.mobile.analytics.di;

import android.content.Context;

import com.seldevex.dap.mobile.analytics.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppMetricaModule_ProvideAmplitudeFactory implements Factory<IAnalytics> {
  private final AppMetricaModule module;

  private final Provider<String> apiKeyProvider;

  private final Provider<String> userPhoneProvider;

  private final Provider<Context> contextProvider;

  /**
   * apiKeyProvider and userPhoneProvider are both Provider<String>, so only argument order keeps
   * the key and the phone apart. create and provideAmplitude keep the same order: key, phone,
   * context.
   */
  private AppMetricaModule_ProvideAmplitudeFactory(AppMetricaModule module,
      Provider<String> apiKeyProvider, Provider<String> userPhoneProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.apiKeyProvider = apiKeyProvider;
    this.userPhoneProvider = userPhoneProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAnalytics get() {
    return provideAmplitude(module, apiKeyProvider.get(), userPhoneProvider.get(), contextProvider.get());
  }

  public static AppMetricaModule_ProvideAmplitudeFactory create(AppMetricaModule module,
      Provider<String> apiKeyProvider, Provider<String> userPhoneProvider,
      Provider<Context> contextProvider) {
    return new AppMetricaModule_ProvideAmplitudeFactory(module, apiKeyProvider, userPhoneProvider, contextProvider);
  }

  public static IAnalytics provideAmplitude(AppMetricaModule instance, String apiKey,
      String userPhone, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitude(apiKey, userPhone, context));
  }
}
