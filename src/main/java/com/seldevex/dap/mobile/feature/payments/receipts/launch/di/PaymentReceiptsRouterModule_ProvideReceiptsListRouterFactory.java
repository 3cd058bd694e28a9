/*
 * Supplies the IReceiptsListRouter for Dagger in the same way as the receipt-info router factory.
 * The stored module builds the router from the activity that the provider returns when get() is
 * called. create() only records the module and the provider, so no activity is needed until the
 * first get().
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di;

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity;
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentReceiptsRouterModule_ProvideReceiptsListRouterFactory implements Factory<IReceiptsListRouter> {
  private final PaymentReceiptsRouterModule module;

  private final Provider<PaymentReceiptsActivity> activityProvider;

  private PaymentReceiptsRouterModule_ProvideReceiptsListRouterFactory(
      PaymentReceiptsRouterModule module, Provider<PaymentReceiptsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IReceiptsListRouter get() {
    // Each call runs the module method again, so every get() can yield a different router object.
    return provideReceiptsListRouter(module, activityProvider.get());
  }

  public static PaymentReceiptsRouterModule_ProvideReceiptsListRouterFactory create(
      PaymentReceiptsRouterModule module, Provider<PaymentReceiptsActivity> activityProvider) {
    return new PaymentReceiptsRouterModule_ProvideReceiptsListRouterFactory(module, activityProvider);
  }

  public static IReceiptsListRouter provideReceiptsListRouter(PaymentReceiptsRouterModule instance,
      PaymentReceiptsActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptsListRouter(activity));
  }
}
