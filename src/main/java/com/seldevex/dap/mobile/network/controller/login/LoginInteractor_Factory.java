/*
 * Supplies LoginInteractor objects to Dagger from four providers: an INetworkErrorFactory, an
 * IResponseOAuthFactory, an ILoginRepository and an IOAuthInteractor. create stores them in final
 * fields through the private constructor, get draws one value from each, and newInstance passes
 * the four to the interactor's constructor. The order is error factory, response factory,
 * repository, OAuth interactor in the constructor, get and newInstance alike.
 */
package com.seldevex.dap.mobile.network.controller.login;

import com.seldevex.dap.mobile.network.IResponseOAuthFactory;
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IResponseOAuthFactory> responseOAuthFactoryProvider;

  private final Provider<ILoginRepository> repositoryProvider;

  private final Provider<IOAuthInteractor> authInteractorProvider;

  private LoginInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IResponseOAuthFactory> responseOAuthFactoryProvider,
      Provider<ILoginRepository> repositoryProvider,
      Provider<IOAuthInteractor> authInteractorProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.responseOAuthFactoryProvider = responseOAuthFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public LoginInteractor get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, and each
    // call yields a new LoginInteractor even when the providers return shared objects.
    return newInstance(errorFactoryProvider.get(), responseOAuthFactoryProvider.get(), repositoryProvider.get(), authInteractorProvider.get());
  }

  public static LoginInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IResponseOAuthFactory> responseOAuthFactoryProvider,
      Provider<ILoginRepository> repositoryProvider,
      Provider<IOAuthInteractor> authInteractorProvider) {
    return new LoginInteractor_Factory(errorFactoryProvider, responseOAuthFactoryProvider, repositoryProvider, authInteractorProvider);
  }

  /**
   * Static, so code holding all four dependencies can build an interactor without going through
   * providers.
   */
  public static LoginInteractor newInstance(INetworkErrorFactory errorFactory,
      IResponseOAuthFactory responseOAuthFactory, ILoginRepository repository,
      IOAuthInteractor authInteractor) {
    return new LoginInteractor(errorFactory, responseOAuthFactory, repository, authInteractor);
  }
}
