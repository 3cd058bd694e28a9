/*
 * Supplies the Adjust SDK key that AdjustModule.provideAdjustSdkKey picks for the flavor string,
 * reading the flavor afresh on each get.
 */
package com.seldevex.dap.mobile.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdjustModule_ProvideAdjustSdkKeyFactory implements Factory<String> {
  private final AdjustModule module;

  private final Provider<String> flavorProvider;

  private AdjustModule_ProvideAdjustSdkKeyFactory(AdjustModule module,
      Provider<String> flavorProvider) {
    this.module = module;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public String get() {
    return provideAdjustSdkKey(module, flavorProvider.get());
  }

  public static AdjustModule_ProvideAdjustSdkKeyFactory create(AdjustModule module,
      Provider<String> flavorProvider) {
    return new AdjustModule_ProvideAdjustSdkKeyFactory(module, flavorProvider);
  }

  public static String provideAdjustSdkKey(AdjustModule instance, String flavor) {
    // A null key from the module causes a NullPointerException here, so users of this factory
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdjustSdkKey(flavor));
  }
}
