/*
 * Exposes the CategoriesConfiguration from a CategoriesConfigurationModule as a Dagger factory.
 * The create method stores the module instance, and each get call runs the module's provide method
 * again.
 */
package com.seldevex.dap.mobile.feature.components.categories.di;

import com.seldevex.dap.mobile.feature.components.categories.data.CategoriesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesConfigurationModule_ProvideCategoriesConfigurationFactory implements Factory<CategoriesConfiguration> {
  private final CategoriesConfigurationModule module;

  private CategoriesConfigurationModule_ProvideCategoriesConfigurationFactory(
      CategoriesConfigurationModule module) {
    this.module = module;
  }

  @Override
  public CategoriesConfiguration get() {
    return provideCategoriesConfiguration(module);
  }

  public static CategoriesConfigurationModule_ProvideCategoriesConfigurationFactory create(
      CategoriesConfigurationModule module) {
    return new CategoriesConfigurationModule_ProvideCategoriesConfigurationFactory(module);
  }

  public static CategoriesConfiguration provideCategoriesConfiguration(
      CategoriesConfigurationModule instance) {
    // checkNotNullFromProvides throws if the module method returns null. A missing configuration
    // therefore fails here instead of reaching whatever depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoriesConfiguration());
  }
}
