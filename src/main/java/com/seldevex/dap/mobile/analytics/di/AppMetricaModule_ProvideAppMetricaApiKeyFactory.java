/*
 * Resolves the AppMetrica API key for the current flavor: get reads the flavor string from its
 * provider and passes it to AppMetricaModule.provideAppMetricaApiKey. The constructor is private,
 * so the factory is built through create.
 */
package com.seldevex.dap.mobile.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppMetricaModule_ProvideAppMetricaApiKeyFactory implements Factory<String> {
  private final AppMetricaModule module;

  private final Provider<String> flavorProvider;

  private AppMetricaModule_ProvideAppMetricaApiKeyFactory(AppMetricaModule module,
      Provider<String> flavorProvider) {
    this.module = module;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public String get() {
    return provideAppMetricaApiKey(module, flavorProvider.get());
  }

  public static AppMetricaModule_ProvideAppMetricaApiKeyFactory create(AppMetricaModule module,
      Provider<String> flavorProvider) {
    return new AppMetricaModule_ProvideAppMetricaApiKeyFactory(module, flavorProvider);
  }

  public static String provideAppMetricaApiKey(AppMetricaModule instance, String flavor) {
    // A null key from the module throws a NullPointerException here, so every caller of get
    // receives a non-null string.
    return Preconditions.checkNotNullFromProvides(instance.provideAppMetricaApiKey(flavor));
  }
}
