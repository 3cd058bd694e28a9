/*
 * Supplies ProfileInteractor objects to Dagger. create captures a provider for the network error
 * factory and one for the profile repository. get resolves both every time it runs and forwards
 * them to newInstance, which performs the constructor call shared with callers that already hold
 * both dependencies.
 */
package com.seldevex.dap.mobile.network.controller.profile;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IProfileNetworkRepository> repositoryProvider;

  private ProfileInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IProfileNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The error factory is requested before the repository, following argument order. Each call
    // creates a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static ProfileInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IProfileNetworkRepository> repositoryProvider) {
    return new ProfileInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static ProfileInteractor newInstance(INetworkErrorFactory errorFactory,
      IProfileNetworkRepository repository) {
    return new ProfileInteractor(errorFactory, repository);
  }
}
