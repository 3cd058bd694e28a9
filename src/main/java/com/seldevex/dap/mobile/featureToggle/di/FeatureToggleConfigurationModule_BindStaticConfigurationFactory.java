/*
 * Exposes the StaticFeatureConfiguration returned by
 * FeatureToggleConfigurationModule.bindStaticConfiguration as a Dagger factory. get delegates to
 * the static bindStaticConfiguration using the module stored by create.
 */
package com.seldevex.dap.mobile.featureToggle.di;

import com.seldevex.dap.mobile.featureToggle.data.StaticFeatureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureToggleConfigurationModule_BindStaticConfigurationFactory implements Factory<StaticFeatureConfiguration> {
  private final FeatureToggleConfigurationModule module;

  private FeatureToggleConfigurationModule_BindStaticConfigurationFactory(
      FeatureToggleConfigurationModule module) {
    this.module = module;
  }

  @Override
  public StaticFeatureConfiguration get() {
    return bindStaticConfiguration(module);
  }

  public static FeatureToggleConfigurationModule_BindStaticConfigurationFactory create(
      FeatureToggleConfigurationModule module) {
    return new FeatureToggleConfigurationModule_BindStaticConfigurationFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module method into an immediate
   * exception rather than injecting null into dependents.
   */
  public static StaticFeatureConfiguration bindStaticConfiguration(
      FeatureToggleConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindStaticConfiguration());
  }
}
