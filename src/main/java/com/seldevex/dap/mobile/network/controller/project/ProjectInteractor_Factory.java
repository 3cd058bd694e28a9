/*
 * Supplies ProjectInteractor instances to Dagger: create captures providers for the network error
 * factory and the project repository, and get resolves both and passes them through newInstance to
 * the constructor.
 */
package com.seldevex.dap.mobile.network.controller.project;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectInteractor_Factory implements Factory<ProjectInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IProjectNetworkRepository> repositoryProvider;

  private ProjectInteractor_Factory(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IProjectNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProjectInteractor get() {
    // Java evaluates arguments left to right, so the error factory provider is asked before the
    // repository provider, and each call builds a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static ProjectInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IProjectNetworkRepository> repositoryProvider) {
    return new ProjectInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static ProjectInteractor newInstance(
      INetworkErrorFactory errorFactory, IProjectNetworkRepository repository) {
    return new ProjectInteractor(errorFactory, repository);
  }
}
