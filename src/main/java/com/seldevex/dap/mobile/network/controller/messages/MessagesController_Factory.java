/*
 * Supplies MessagesController objects to Dagger. create wraps a provider of the interactor, and
 * each get call pulls one interactor from it and hands it to newInstance, which runs the
 * constructor to make a new controller.
 */
package com.seldevex.dap.mobile.network.controller.messages;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesController_Factory implements Factory<MessagesController> {
  /**
   * Not read until get runs, so the interactor is resolved on each call rather than when the
   * factory is built.
   */
  private final Provider<IMessagesInteractor> interactorProvider;

  private MessagesController_Factory(Provider<IMessagesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessagesController get() {
    return newInstance(interactorProvider.get());
  }

  public static MessagesController_Factory create(
      Provider<IMessagesInteractor> interactorProvider) {
    return new MessagesController_Factory(interactorProvider);
  }

  public static MessagesController newInstance(IMessagesInteractor interactor) {
    return new MessagesController(interactor);
  }
}
