/*
 * Builds CardChangeViewModel objects for Dagger from an interactor provider and a string provider.
 * The create method keeps both providers, and get resolves them and hands the results to
 * newInstance. Each get call therefore builds a new view model.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.viewModel;

import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeInteractor;
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardChangeViewModel_Factory implements Factory<CardChangeViewModel> {
  private final Provider<ICardChangeInteractor> interactorProvider;

  private final Provider<CardViewStringProvider> stringProvider;

  private CardChangeViewModel_Factory(Provider<ICardChangeInteractor> interactorProvider,
      Provider<CardViewStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public CardChangeViewModel get() {
    // The interactor is resolved before the string provider. A scoped or unscoped binding decides
    // whether these two values are reused across view models.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static CardChangeViewModel_Factory create(Provider<ICardChangeInteractor> interactorProvider,
      Provider<CardViewStringProvider> stringProvider) {
    return new CardChangeViewModel_Factory(interactorProvider, stringProvider);
  }

  public static CardChangeViewModel newInstance(ICardChangeInteractor interactor,
      CardViewStringProvider stringProvider) {
    return new CardChangeViewModel(interactor, stringProvider);
  }
}
