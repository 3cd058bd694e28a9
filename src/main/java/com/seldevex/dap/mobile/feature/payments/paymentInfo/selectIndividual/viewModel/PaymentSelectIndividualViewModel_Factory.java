/*
 * Builds PaymentSelectIndividualViewModel objects from an interactor provider. create wraps the
 * provider, and get asks it for an IPaymentSelectIndividualInteractor and passes that to the view
 * model constructor through newInstance.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.viewModel;

import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSelectIndividualViewModel_Factory implements Factory<PaymentSelectIndividualViewModel> {
  private final Provider<IPaymentSelectIndividualInteractor> interactorProvider;

  private PaymentSelectIndividualViewModel_Factory(
      Provider<IPaymentSelectIndividualInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaymentSelectIndividualViewModel get() {
    // The interactor is fetched on each call, so whether two view models share one interactor
    // depends on how that binding is scoped, not on this class.
    return newInstance(interactorProvider.get());
  }

  public static PaymentSelectIndividualViewModel_Factory create(
      Provider<IPaymentSelectIndividualInteractor> interactorProvider) {
    return new PaymentSelectIndividualViewModel_Factory(interactorProvider);
  }

  public static PaymentSelectIndividualViewModel newInstance(
      IPaymentSelectIndividualInteractor interactor) {
    return new PaymentSelectIndividualViewModel(interactor);
  }
}
