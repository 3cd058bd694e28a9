/*
 * Supplies PaymentController objects to Dagger. create stores a provider of the payment
 * interactor, and each get call resolves it and builds a new controller through newInstance.
 */
package com.seldevex.dap.mobile.network.controller.payments.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentController_Factory implements Factory<PaymentController> {
  private final Provider<IPaymentInteractor> interactorProvider;

  /**
   * Private, so instances come only from create. No provider is called until get runs.
   */
  private PaymentController_Factory(Provider<IPaymentInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaymentController get() {
    return newInstance(interactorProvider.get());
  }

  public static PaymentController_Factory create(
      Provider<IPaymentInteractor> interactorProvider) {
    return new PaymentController_Factory(interactorProvider);
  }

  public static PaymentController newInstance(IPaymentInteractor interactor) {
    return new PaymentController(interactor);
  }
}
