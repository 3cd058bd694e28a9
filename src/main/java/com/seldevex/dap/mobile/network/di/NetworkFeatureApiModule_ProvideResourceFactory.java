/*
 * Supplies an OpenTelemetry Resource by passing a String version name, resolved on every get, to
 * NetworkFeatureApiModule.provideResource. The Resource is one of the inputs the meter-provider
 * factory in this package accepts.
 */
package com.seldevex.dap.mobile.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentelemetry.sdk.resources.Resource;

public final class NetworkFeatureApiModule_ProvideResourceFactory implements Factory<Resource> {
  private final NetworkFeatureApiModule module;

  /**
   * Yields the String passed as versionName. The version-name factory in this package produces a
   * non-null String of this kind from an Android Context.
   */
  private final Provider<String> versionNameProvider;

  private NetworkFeatureApiModule_ProvideResourceFactory(NetworkFeatureApiModule module,
      Provider<String> versionNameProvider) {
    this.module = module;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public Resource get() {
    return provideResource(module, versionNameProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideResourceFactory create(
      NetworkFeatureApiModule module, Provider<String> versionNameProvider) {
    return new NetworkFeatureApiModule_ProvideResourceFactory(module, versionNameProvider);
  }

  public static Resource provideResource(NetworkFeatureApiModule instance, String versionName) {
    // A null Resource from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideResource(versionName));
  }
}
