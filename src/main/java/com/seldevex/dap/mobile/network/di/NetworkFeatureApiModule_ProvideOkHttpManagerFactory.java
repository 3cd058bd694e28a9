/*
 * Supplies an OkHttpManager by taking an OkHttpClient from its provider on every get and passing
 * it to NetworkFeatureApiModule.provideOkHttpManager. The manager's configuration is decided
 * entirely by that module method and by the client the provider hands over.
 */
package com.seldevex.dap.mobile.network.di;

import com.seldevex.dap.mobile.network.protocol.retrofit.OkHttpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkFeatureApiModule_ProvideOkHttpManagerFactory implements Factory<OkHttpManager> {
  private final NetworkFeatureApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private NetworkFeatureApiModule_ProvideOkHttpManagerFactory(NetworkFeatureApiModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpManager get() {
    // The client is resolved before the module method is invoked. If the provider throws, no
    // manager is created.
    return provideOkHttpManager(module, clientProvider.get());
  }

  public static NetworkFeatureApiModule_ProvideOkHttpManagerFactory create(
      NetworkFeatureApiModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkFeatureApiModule_ProvideOkHttpManagerFactory(module, clientProvider);
  }

  public static OkHttpManager provideOkHttpManager(NetworkFeatureApiModule instance,
      OkHttpClient client) {
    // A null manager from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpManager(client));
  }
}
