/*
 * Supplies PaymentInteractor objects to Dagger from three providers: the network error factory,
 * the payment repository and the sdr repository. create stores them without resolving any. Each
 * get call resolves all three and passes them to newInstance, which holds the only constructor
 * call. Because both repository parameters are positional, the order error factory, repository,
 * sdr repository must match the constructor everywhere.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment;

import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  private final Provider<INetworkErrorFactory> errorFactoryProvider;

  private final Provider<IPaymentNetworkRepository> repositoryProvider;

  /**
   * Kept separate from repositoryProvider because the interactor takes a distinct
   * IPaymentSdrNetworkRepository as its third argument.
   */
  private final Provider<IPaymentSdrNetworkRepository> sdrRepositoryProvider;

  private PaymentInteractor_Factory(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IPaymentNetworkRepository> repositoryProvider,
      Provider<IPaymentSdrNetworkRepository> sdrRepositoryProvider) {
    this.errorFactoryProvider = errorFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.sdrRepositoryProvider = sdrRepositoryProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Java's left-to-right evaluation asks the error factory provider first, then the repository
    // provider, then the sdr provider. Every call returns a new interactor.
    return newInstance(errorFactoryProvider.get(), repositoryProvider.get(), sdrRepositoryProvider.get());
  }

  public static PaymentInteractor_Factory create(Provider<INetworkErrorFactory> errorFactoryProvider,
      Provider<IPaymentNetworkRepository> repositoryProvider,
      Provider<IPaymentSdrNetworkRepository> sdrRepositoryProvider) {
    return new PaymentInteractor_Factory(errorFactoryProvider, repositoryProvider, sdrRepositoryProvider);
  }

  public static PaymentInteractor newInstance(INetworkErrorFactory errorFactory,
      IPaymentNetworkRepository repository, IPaymentSdrNetworkRepository sdrRepository) {
    return new PaymentInteractor(errorFactory, repository, sdrRepository);
  }
}
