/*
 * Supplies InformationInteractor objects to Dagger from two providers, one for
 * IInformationNetworkRepository and one for IInformationSdrNetworkRepository. get asks each for a
 * value, in that order, and newInstance hands both to the interactor's constructor, with the plain
 * repository first and the Sdr repository second.
 */
package com.seldevex.dap.mobile.network.controller.information;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InformationInteractor_Factory implements Factory<InformationInteractor> {
  private final Provider<IInformationNetworkRepository> repositoryProvider;

  /**
   * Second provider; its value is the second constructor argument in both get and newInstance.
   */
  private final Provider<IInformationSdrNetworkRepository> repositorySdrProvider;

  private InformationInteractor_Factory(
      Provider<IInformationNetworkRepository> repositoryProvider,
      Provider<IInformationSdrNetworkRepository> repositorySdrProvider) {
    this.repositoryProvider = repositoryProvider;
    this.repositorySdrProvider = repositorySdrProvider;
  }

  @Override
  public InformationInteractor get() {
    return newInstance(repositoryProvider.get(), repositorySdrProvider.get());
  }

  public static InformationInteractor_Factory create(
      Provider<IInformationNetworkRepository> repositoryProvider,
      Provider<IInformationSdrNetworkRepository> repositorySdrProvider) {
    return new InformationInteractor_Factory(repositoryProvider, repositorySdrProvider);
  }

  public static InformationInteractor newInstance(IInformationNetworkRepository repository,
      IInformationSdrNetworkRepository repositorySdr) {
    return new InformationInteractor(repository, repositorySdr);
  }
}
