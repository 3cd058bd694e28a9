/*
 * Builds CardChangeInteractor objects for Dagger from four dependency providers. The static create
 * method stores the providers, and each get call takes one value from each provider and passes
 * them to newInstance, which calls the constructor. Callers that already hold the dependencies can
 * use newInstance directly and skip the providers.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.domain;

import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeRepository;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardChangeInteractor_Factory implements Factory<CardChangeInteractor> {
  private final Provider<ICardChangeRepository> repositoryProvider;

  private final Provider<CardViewStringProvider> stringProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  /**
   * The constructor is private, so instances come only through create. It stores the providers
   * without calling them, so no dependency is built until get runs.
   */
  private CardChangeInteractor_Factory(Provider<ICardChangeRepository> repositoryProvider,
      Provider<CardViewStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
  }

  @Override
  public CardChangeInteractor get() {
    // Each call builds a new CardChangeInteractor. Whether its dependencies are shared between
    // calls depends on what each provider returns. Java evaluates the arguments left to right, so
    // the providers are asked in constructor order.
    return newInstance(repositoryProvider.get(), stringProvider.get(), storageManagerProvider.get(), userSessionInteractorProvider.get());
  }

  public static CardChangeInteractor_Factory create(Provider<ICardChangeRepository> repositoryProvider,
      Provider<CardViewStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider) {
    return new CardChangeInteractor_Factory(repositoryProvider, stringProvider, storageManagerProvider, userSessionInteractorProvider);
  }

  /**
   * The parameter order must match the CardChangeInteractor constructor: repository, string
   * provider, storage manager, then user session interactor.
   */
  public static CardChangeInteractor newInstance(ICardChangeRepository repository,
      CardViewStringProvider stringProvider, StorageManager storageManager,
      IUserSessionInteractor userSessionInteractor) {
    return new CardChangeInteractor(repository, stringProvider, storageManager, userSessionInteractor);
  }
}
