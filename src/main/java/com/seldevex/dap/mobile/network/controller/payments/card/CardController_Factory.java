/*
 * Supplies CardController objects to Dagger. The card interactor provider stored by create is
 * resolved on every get call, and newInstance wraps the result in a new controller.
 */
package com.seldevex.dap.mobile.network.controller.payments.card;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardController_Factory implements Factory<CardController> {
  private final Provider<ICardInteractor> interactorProvider;

  /**
   * Private, so code outside obtains the factory through create.
   */
  private CardController_Factory(Provider<ICardInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CardController get() {
    return newInstance(interactorProvider.get());
  }

  public static CardController_Factory create(Provider<ICardInteractor> interactorProvider) {
    return new CardController_Factory(interactorProvider);
  }

  public static CardController newInstance(ICardInteractor interactor) {
    return new CardController(interactor);
  }
}
