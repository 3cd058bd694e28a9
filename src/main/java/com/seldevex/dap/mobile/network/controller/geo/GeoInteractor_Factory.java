/*
 * Supplies GeoInteractor objects to Dagger, building each one in newInstance from the
 * IGeoNetworkRepository that get fetches from the provider stored by create.
 */
package com.seldevex.dap.mobile.network.controller.geo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeoInteractor_Factory implements Factory<GeoInteractor> {
  /**
   * Final and set once in the private constructor, so a factory always draws from the same
   * provider.
   */
  private final Provider<IGeoNetworkRepository> repositoryProvider;

  private GeoInteractor_Factory(Provider<IGeoNetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeoInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static GeoInteractor_Factory create(
      Provider<IGeoNetworkRepository> repositoryProvider) {
    return new GeoInteractor_Factory(repositoryProvider);
  }

  public static GeoInteractor newInstance(IGeoNetworkRepository repository) {
    return new GeoInteractor(repository);
  }
}
