/*
 * Exposes the RemoteFeatureConfiguration returned by
 * FeatureToggleConfigurationModule.bindRemoteConfiguration as a Dagger factory. get delegates to
 * the static bindRemoteConfiguration using the module stored by create.
 */
package com.seldevex.dap.mobile.featureToggle.di;

import com.seldevex.dap.mobile.featureToggle.data.RemoteFeatureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureToggleConfigurationModule_BindRemoteConfigurationFactory implements Factory<RemoteFeatureConfiguration> {
  private final FeatureToggleConfigurationModule module;

  private FeatureToggleConfigurationModule_BindRemoteConfigurationFactory(
      FeatureToggleConfigurationModule module) {
    this.module = module;
  }

  @Override
  public RemoteFeatureConfiguration get() {
    return bindRemoteConfiguration(module);
  }

  public static FeatureToggleConfigurationModule_BindRemoteConfigurationFactory create(
      FeatureToggleConfigurationModule module) {
    return new FeatureToggleConfigurationModule_BindRemoteConfigurationFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module method into an immediate
   * exception rather than injecting null into dependents.
   */
  public static RemoteFeatureConfiguration bindRemoteConfiguration(
      FeatureToggleConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.bindRemoteConfiguration());
  }
}
