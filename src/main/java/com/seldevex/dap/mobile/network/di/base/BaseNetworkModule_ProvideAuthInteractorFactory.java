/*
 * Builds the OAuth interactor for a Dagger graph. get() resolves the auth storage provider first
 * and then the OAuth refresh repository provider. It passes both, with the module, to the static
 * method, which asks BaseNetworkModule to combine them and rejects a null result.
 */
package com.seldevex.dap.mobile.network.di.base;

import com.seldevex.dap.mobile.core.auth.IAuthStorageInteractor;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthRefreshRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BaseNetworkModule_ProvideAuthInteractorFactory implements Factory<IOAuthInteractor> {
  private final BaseNetworkModule module;

  private final Provider<IAuthStorageInteractor> authStorageProvider;

  private final Provider<IOAuthRefreshRepository> oauthRepositoryProvider;

  private BaseNetworkModule_ProvideAuthInteractorFactory(BaseNetworkModule module,
      Provider<IAuthStorageInteractor> authStorageProvider,
      Provider<IOAuthRefreshRepository> oauthRepositoryProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
  }

  @Override
  public IOAuthInteractor get() {
    // Both providers are resolved on each call, in argument order: storage first, then the refresh
    // repository. Nothing is cached, so the module builds an interactor on every get().
    return provideAuthInteractor(module, authStorageProvider.get(), oauthRepositoryProvider.get());
  }

  public static BaseNetworkModule_ProvideAuthInteractorFactory create(BaseNetworkModule module,
      Provider<IAuthStorageInteractor> authStorageProvider,
      Provider<IOAuthRefreshRepository> oauthRepositoryProvider) {
    return new BaseNetworkModule_ProvideAuthInteractorFactory(module, authStorageProvider, oauthRepositoryProvider);
  }

  public static IOAuthInteractor provideAuthInteractor(BaseNetworkModule instance,
      IAuthStorageInteractor authStorage, IOAuthRefreshRepository oauthRepository) {
    // A null interactor from the module makes Dagger's check throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(authStorage, oauthRepository));
  }
}
