/*
 * Exposes the PaymentsActivity as a plain android.app.Activity binding. get takes the activity
 * from its provider and passes it, with the stored module, to provideAndroidActivity, which calls
 * the module method and checks the result.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final PaymentsRouterModule module;

  private final Provider<PaymentsActivity> activityProvider;

  private PaymentsRouterModule_ProvideAndroidActivityFactory(PaymentsRouterModule module,
      Provider<PaymentsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static PaymentsRouterModule_ProvideAndroidActivityFactory create(
      PaymentsRouterModule module, Provider<PaymentsActivity> activityProvider) {
    return new PaymentsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(PaymentsRouterModule instance,
      PaymentsActivity activity) {
    // A null return from the module method raises a NullPointerException here, because Dagger
    // bindings from provides methods may not be null unless marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
