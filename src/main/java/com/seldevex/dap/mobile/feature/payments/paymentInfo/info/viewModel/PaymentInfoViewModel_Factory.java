/*
 * Builds PaymentInfoViewModel objects for Dagger. create stores two providers. Each get call pulls
 * an interactor and a string provider from them and passes both to newInstance, which calls the
 * view model constructor.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel;

import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoInteractor;
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.stringProvider.PaymentInfoStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentInfoViewModel_Factory implements Factory<PaymentInfoViewModel> {
  private final Provider<IPaymentInfoInteractor> interactorProvider;

  private final Provider<PaymentInfoStringProvider> stringProvider;

  private PaymentInfoViewModel_Factory(Provider<IPaymentInfoInteractor> interactorProvider,
      Provider<PaymentInfoStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PaymentInfoViewModel get() {
    // Both providers are queried on every call, in the order of the constructor's parameters, so
    // each call returns a new view model rather than a shared one.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static PaymentInfoViewModel_Factory create(
      Provider<IPaymentInfoInteractor> interactorProvider,
      Provider<PaymentInfoStringProvider> stringProvider) {
    return new PaymentInfoViewModel_Factory(interactorProvider, stringProvider);
  }

  public static PaymentInfoViewModel newInstance(IPaymentInfoInteractor interactor,
      PaymentInfoStringProvider stringProvider) {
    return new PaymentInfoViewModel(interactor, stringProvider);
  }
}
