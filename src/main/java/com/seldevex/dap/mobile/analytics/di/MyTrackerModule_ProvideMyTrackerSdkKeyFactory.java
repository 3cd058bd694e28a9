/*
 * Supplies the MyTracker SDK key that MyTrackerModule.provideMyTrackerSdkKey picks for the flavor
 * string. The flavor is read from its provider on every get, and the private constructor leaves
 * create as the only way to build the factory.
 */
package com.seldevex.dap.mobile.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTrackerModule_ProvideMyTrackerSdkKeyFactory implements Factory<String> {
  private final MyTrackerModule module;

  private final Provider<String> flavorProvider;

  private MyTrackerModule_ProvideMyTrackerSdkKeyFactory(MyTrackerModule module,
      Provider<String> flavorProvider) {
    this.module = module;
    this.flavorProvider = flavorProvider;
  }

  @Override
  public String get() {
    return provideMyTrackerSdkKey(module, flavorProvider.get());
  }

  public static MyTrackerModule_ProvideMyTrackerSdkKeyFactory create(MyTrackerModule module,
      Provider<String> flavorProvider) {
    return new MyTrackerModule_ProvideMyTrackerSdkKeyFactory(module, flavorProvider);
  }

  public static String provideMyTrackerSdkKey(MyTrackerModule instance, String flavor) {
    // Any null key returned by the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTrackerSdkKey(flavor));
  }
}
