/*
 * Provides the INetworkErrorFactory that BaseNetworkModule creates to a Dagger graph. No other
 * dependencies are taken, and get() simply routes through the static method.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNetworkModule_ProvideErrorFactory$network_productionGoogleReleaseFactory implements Factory<INetworkErrorFactory> {
  private final BaseNetworkModule module;

  private BaseNetworkModule_ProvideErrorFactory$network_productionGoogleReleaseFactory(
      BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public INetworkErrorFactory get() {
    // Each get() calls the module again; any sharing of one error factory across callers depends
    // on the module or on scoping outside this class.
    return provideErrorFactory$network_productionGoogleRelease(module);
  }

  public static BaseNetworkModule_ProvideErrorFactory$network_productionGoogleReleaseFactory create(
      BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideErrorFactory$network_productionGoogleReleaseFactory(module);
  }

  public static INetworkErrorFactory provideErrorFactory$network_productionGoogleRelease(
      BaseNetworkModule instance) {
    // If the module returns null, Dagger's check throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorFactory$network_productionGoogleRelease());
  }
}
