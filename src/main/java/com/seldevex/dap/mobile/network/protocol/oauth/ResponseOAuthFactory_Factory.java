/*
 * Constructs a ResponseOAuthFactory directly, with no module involved. get() pulls an
 * INetworkErrorFactory from its provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.seldevex.dap.mobile.network.protocol.oauth;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResponseOAuthFactory_Factory implements Factory<ResponseOAuthFactory> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private ResponseOAuthFactory_Factory(Provider<INetworkErrorFactory> errorFactoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public ResponseOAuthFactory get() {
    return newInstance(errorFactoryProvider.get());
  }

  public static ResponseOAuthFactory_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider) {
    return new ResponseOAuthFactory_Factory(errorFactoryProvider);
  }

  /**
   * This is public so code that already holds an INetworkErrorFactory can build the object without
   * a provider; each call returns a new instance.
   */
  public static ResponseOAuthFactory newInstance(INetworkErrorFactory errorFactory) {
    return new ResponseOAuthFactory(errorFactory);
  }
}
