/*
 * Turns FeatureRemoteConfigModule's bindRemoteScreenConfiguration method into a Dagger factory.
 * get passes the stored module to the static helper, which calls the module method and checks its
 * result before returning it.
 */
package com.seldevex.dap.mobile.config.manager.di;

import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureRemoteConfigModule_BindRemoteScreenConfigurationFactory implements Factory<RemoteScreensConfiguration> {
  private final FeatureRemoteConfigModule module;

  private FeatureRemoteConfigModule_BindRemoteScreenConfigurationFactory(
      FeatureRemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public RemoteScreensConfiguration get() {
    return bindRemoteScreenConfiguration(module);
  }

  public static FeatureRemoteConfigModule_BindRemoteScreenConfigurationFactory create(
      FeatureRemoteConfigModule module) {
    return new FeatureRemoteConfigModule_BindRemoteScreenConfigurationFactory(module);
  }

  public static RemoteScreensConfiguration bindRemoteScreenConfiguration(
      FeatureRemoteConfigModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands a null configuration to its callers.
    return Preconditions.checkNotNullFromProvides(instance.bindRemoteScreenConfiguration());
  }
}
