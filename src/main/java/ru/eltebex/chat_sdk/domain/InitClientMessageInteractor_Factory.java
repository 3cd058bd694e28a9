/*
 * Supplies InitClientMessageInteractor objects to Dagger from two providers, one for init client
 * messages and one for messages to send. get resolves both providers and passes the results to
 * newInstance, which calls the constructor; nothing is cached here, so each get builds a new
 * interactor.
 */
package ru.eltebex.chat_sdk.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.eltebex.chat_sdk.data.repository.InitClientMessageRepository;
import ru.eltebex.chat_sdk.data.repository.ToSendRepository;

public final class InitClientMessageInteractor_Factory implements Factory<InitClientMessageInteractor> {
  private final Provider<InitClientMessageRepository> initClientMessageRepositoryProvider;

  private final Provider<ToSendRepository> toSendRepositoryProvider;

  private InitClientMessageInteractor_Factory(
      Provider<InitClientMessageRepository> initClientMessageRepositoryProvider,
      Provider<ToSendRepository> toSendRepositoryProvider) {
    this.initClientMessageRepositoryProvider = initClientMessageRepositoryProvider;
    this.toSendRepositoryProvider = toSendRepositoryProvider;
  }

  @Override
  public InitClientMessageInteractor get() {
    // The init-message repository provider is read before the send-repository provider, matching
    // the constructor's parameter order.
    return newInstance(initClientMessageRepositoryProvider.get(), toSendRepositoryProvider.get());
  }

  public static InitClientMessageInteractor_Factory create(
      Provider<InitClientMessageRepository> initClientMessageRepositoryProvider,
      Provider<ToSendRepository> toSendRepositoryProvider) {
    return new InitClientMessageInteractor_Factory(initClientMessageRepositoryProvider, toSendRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories, which skips the
   * providers entirely.
   */
  public static InitClientMessageInteractor newInstance(
      InitClientMessageRepository initClientMessageRepository,
      ToSendRepository toSendRepository) {
    return new InitClientMessageInteractor(initClientMessageRepository, toSendRepository);
  }
}
