/*
 * Supplies the Adjust environment string. On every call, get reads the flavor from its provider
 * and passes it to AdjustModule.provideAdjustEnvironment. The constructor is private, so create is
 * the only way to build the factory.
 */
package com.seldevex.dap.mobile.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdjustModule_ProvideAdjustEnvironmentFactory implements Factory<String> {
  private final AdjustModule module;

  private final Provider<String> flavorProvider;

  private AdjustModule_ProvideAdjustEnvironmentFactory(AdjustModule module,
      Provider<String> flavorProvider) {
    this.module = module;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public String get() {
    return provideAdjustEnvironment(module, flavorProvider.get());
  }

  public static AdjustModule_ProvideAdjustEnvironmentFactory create(AdjustModule module,
      Provider<String> flavorProvider) {
    return new AdjustModule_ProvideAdjustEnvironmentFactory(module, flavorProvider);
  }

  public static String provideAdjustEnvironment(AdjustModule instance, String flavor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing environment fails here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustEnvironment(flavor));
  }
}
