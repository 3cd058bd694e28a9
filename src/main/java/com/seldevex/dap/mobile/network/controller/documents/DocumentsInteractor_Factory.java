/*
 * Builds DocumentsInteractor objects for Dagger from two providers, an INetworkErrorFactory and an
 * IDocumentsRepository. create stores both, and get asks each for a value in that order.
 * newInstance then passes the two values to the interactor's constructor in the same order.
 */
package com.seldevex.dap.mobile.network.controller.documents;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentsInteractor_Factory implements Factory<DocumentsInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IDocumentsRepository> repositoryProvider;

  private DocumentsInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IDocumentsRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentsInteractor get() {
    // Java evaluates arguments left to right, so the error factory provider is asked before the
    // repository provider on every call.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static DocumentsInteractor_Factory create(
      Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IDocumentsRepository> repositoryProvider) {
    return new DocumentsInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static DocumentsInteractor newInstance(INetworkErrorFactory errorFactory,
      IDocumentsRepository repository) {
    return new DocumentsInteractor(errorFactory, repository);
  }
}
