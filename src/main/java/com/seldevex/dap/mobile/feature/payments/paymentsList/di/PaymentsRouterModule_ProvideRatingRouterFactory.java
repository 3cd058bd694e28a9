/*
 * Supplies the IAppRatingRouter used on the payments screen. create keeps a PaymentsRouterModule
 * and a PaymentsActivity provider, and get passes the activity from that provider to the module's
 * provideRatingRouter.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.di;

import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity;
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRouterModule_ProvideRatingRouterFactory implements Factory<IAppRatingRouter> {
  private final PaymentsRouterModule module;

  private final Provider<PaymentsActivity> activityProvider;

  private PaymentsRouterModule_ProvideRatingRouterFactory(PaymentsRouterModule module,
      Provider<PaymentsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAppRatingRouter get() {
    return provideRatingRouter(module, activityProvider.get());
  }

  public static PaymentsRouterModule_ProvideRatingRouterFactory create(PaymentsRouterModule module,
      Provider<PaymentsActivity> activityProvider) {
    return new PaymentsRouterModule_ProvideRatingRouterFactory(module, activityProvider);
  }

  public static IAppRatingRouter provideRatingRouter(PaymentsRouterModule instance,
      PaymentsActivity activity) {
    // Being static, this lets the same module call and null check run without a factory. If
    // provideRatingRouter returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingRouter(activity));
  }
}
