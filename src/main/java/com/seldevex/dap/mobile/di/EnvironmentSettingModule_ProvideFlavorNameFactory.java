/*
 * Supplies the String from EnvironmentSettingModule.provideFlavorName() to Dagger. get() passes
 * the stored module to the static helper and does not cache the name between calls.
 */
package com.seldevex.dap.mobile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentSettingModule_ProvideFlavorNameFactory implements Factory<String> {
  private final EnvironmentSettingModule module;

  private EnvironmentSettingModule_ProvideFlavorNameFactory(EnvironmentSettingModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideFlavorName(module);
  }

  public static EnvironmentSettingModule_ProvideFlavorNameFactory create(
      EnvironmentSettingModule module) {
    return new EnvironmentSettingModule_ProvideFlavorNameFactory(module);
  }

  public static String provideFlavorName(EnvironmentSettingModule instance) {
    // Rejects a null name with NullPointerException, so an injected flavor name is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFlavorName());
  }
}
