/*
 * Supplies the IPaymentSelectIndividualRouter binding. get takes a PaymentEditActivity from the
 * stored provider and hands it, with the stored module instance, to provideActivity, which calls
 * the module's method of the same name and rejects a null result.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di;

import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity;
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSelectIndividualRouterModule_ProvideActivityFactory implements Factory<IPaymentSelectIndividualRouter> {
  private final PaymentSelectIndividualRouterModule module;

  private final Provider<PaymentEditActivity> activityProvider;

  private PaymentSelectIndividualRouterModule_ProvideActivityFactory(
      PaymentSelectIndividualRouterModule module,
      Provider<PaymentEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPaymentSelectIndividualRouter get() {
    return provideActivity(module, activityProvider.get());
  }

  public static PaymentSelectIndividualRouterModule_ProvideActivityFactory create(
      PaymentSelectIndividualRouterModule module,
      Provider<PaymentEditActivity> activityProvider) {
    return new PaymentSelectIndividualRouterModule_ProvideActivityFactory(module, activityProvider);
  }

  public static IPaymentSelectIndividualRouter provideActivity(
      PaymentSelectIndividualRouterModule instance, PaymentEditActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null router fails here rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(activity));
  }
}
