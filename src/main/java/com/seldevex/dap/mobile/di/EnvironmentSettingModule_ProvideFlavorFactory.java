/*
 * Supplies the Environment value from EnvironmentSettingModule.provideFlavor(). Each get() calls
 * the module method again instead of caching the result.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentSettingModule_ProvideFlavorFactory implements Factory<Environment> {
  private final EnvironmentSettingModule module;

  private EnvironmentSettingModule_ProvideFlavorFactory(EnvironmentSettingModule module) {
    this.module = module;
  }

  @Override
  public Environment get() {
    return provideFlavor(module);
  }

  public static EnvironmentSettingModule_ProvideFlavorFactory create(
      EnvironmentSettingModule module) {
    return new EnvironmentSettingModule_ProvideFlavorFactory(module);
  }

  public static Environment provideFlavor(EnvironmentSettingModule instance) {
    // If provideFlavor() returns null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideFlavor());
  }
}
