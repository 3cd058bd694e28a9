/*
 * Supplies IPaymentsRouter for the payments list screen. It passes the PaymentsActivity from its
 * provider, together with the stored PaymentsRouterModule, to the module's providePaymentsRouter
 * method.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.di;

import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRouter;
import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRouterModule_ProvidePaymentsRouterFactory implements Factory<IPaymentsRouter> {
  private final PaymentsRouterModule module;

  private final Provider<PaymentsActivity> activityProvider;

  private PaymentsRouterModule_ProvidePaymentsRouterFactory(PaymentsRouterModule module,
      Provider<PaymentsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IPaymentsRouter get() {
    // The activity is fetched and the module method is called again on each call, so any reuse of
    // one router has to come from scoping outside this class.
    return providePaymentsRouter(module, activityProvider.get());
  }

  public static PaymentsRouterModule_ProvidePaymentsRouterFactory create(
      PaymentsRouterModule module, Provider<PaymentsActivity> activityProvider) {
    return new PaymentsRouterModule_ProvidePaymentsRouterFactory(module, activityProvider);
  }

  public static IPaymentsRouter providePaymentsRouter(PaymentsRouterModule instance,
      PaymentsActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsRouter(activity));
  }
}
