/*
 * Supplies MessagesInteractor objects to Dagger from two providers: one for the network error
 * factory and one for the messages repository. create only stores the providers. Each get call
 * resolves both and passes them to newInstance. newInstance is the single place that calls the
 * constructor, so get and direct callers build the interactor the same way.
 */
package com.seldevex.dap.mobile.network.controller.messages;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesInteractor_Factory implements Factory<MessagesInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IMessagesNetworkRepository> repositoryProvider;

  private MessagesInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IMessagesNetworkRepository> repositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessagesInteractor get() {
    // Java evaluates arguments left to right, so the error factory is requested before the
    // repository. Every call returns a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get());
  }

  public static MessagesInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IMessagesNetworkRepository> repositoryProvider) {
    return new MessagesInteractor_Factory(errorFactoryProvider, repositoryProvider);
  }

  public static MessagesInteractor newInstance(INetworkErrorFactory errorFactory,
      IMessagesNetworkRepository repository) {
    return new MessagesInteractor(errorFactory, repository);
  }
}
