/*
 * Supplies LMSInteractor objects to Dagger. Each get call fetches an ILMSRepository from the
 * provider that create stored and passes it to newInstance, which constructs a new interactor.
 */
package com.seldevex.dap.mobile.network.controller.lms;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LMSInteractor_Factory implements Factory<LMSInteractor> {
  private final Provider<ILMSRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private LMSInteractor_Factory(Provider<ILMSRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LMSInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static LMSInteractor_Factory create(Provider<ILMSRepository> repositoryProvider) {
    return new LMSInteractor_Factory(repositoryProvider);
  }

  public static LMSInteractor newInstance(ILMSRepository repository) {
    return new LMSInteractor(repository);
  }
}
