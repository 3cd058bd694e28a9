/*
 * Supplies the IReceiptInfoRouter for Dagger. get() resolves the PaymentReceiptsActivity from its
 * provider and passes it, with the stored module instance, to
 * PaymentReceiptsRouterModule.provideReceiptInfoRouter. The module is held as a plain object, not
 * a provider, so every router comes from the same module instance.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di;

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity;
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentReceiptsRouterModule_ProvideReceiptInfoRouterFactory implements Factory<IReceiptInfoRouter> {
  private final PaymentReceiptsRouterModule module;

  private final Provider<PaymentReceiptsActivity> activityProvider;

  private PaymentReceiptsRouterModule_ProvideReceiptInfoRouterFactory(
      PaymentReceiptsRouterModule module, Provider<PaymentReceiptsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IReceiptInfoRouter get() {
    return provideReceiptInfoRouter(module, activityProvider.get());
  }

  public static PaymentReceiptsRouterModule_ProvideReceiptInfoRouterFactory create(
      PaymentReceiptsRouterModule module, Provider<PaymentReceiptsActivity> activityProvider) {
    return new PaymentReceiptsRouterModule_ProvideReceiptInfoRouterFactory(module, activityProvider);
  }

  /**
   * Can be called directly with a module and an activity. A null router from the module is
   * rejected by checkNotNullFromProvides with a NullPointerException.
   */
  public static IReceiptInfoRouter provideReceiptInfoRouter(PaymentReceiptsRouterModule instance,
      PaymentReceiptsActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptInfoRouter(activity));
  }
}
