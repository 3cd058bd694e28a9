/*
 * Builds PaymentSelectIndividualInteractor objects. The factory keeps one router provider and, on
 * each get, takes a router from it and passes it to newInstance.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.domain;

import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSelectIndividualInteractor_Factory implements Factory<PaymentSelectIndividualInteractor> {
  private final Provider<IPaymentSelectIndividualRouter> routerProvider;

  private PaymentSelectIndividualInteractor_Factory(
      Provider<IPaymentSelectIndividualRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PaymentSelectIndividualInteractor get() {
    return newInstance(routerProvider.get());
  }

  public static PaymentSelectIndividualInteractor_Factory create(
      Provider<IPaymentSelectIndividualRouter> routerProvider) {
    return new PaymentSelectIndividualInteractor_Factory(routerProvider);
  }

  // Being static, this lets a caller that already holds a router build an interactor without a
  // provider; it adds no null check on the argument.
  public static PaymentSelectIndividualInteractor newInstance(IPaymentSelectIndividualRouter router) {
    return new PaymentSelectIndividualInteractor(router);
  }
}
