/*
 * Supplies the android.app.Activity for Dagger by passing the PaymentReceiptsActivity from its
 * provider to PaymentReceiptsRouterModule.provideAndroidActivity. create() keeps the module and
 * the provider. get() resolves the activity and delegates to the static method below.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentReceiptsRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final PaymentReceiptsRouterModule module;

  private final Provider<PaymentReceiptsActivity> activityProvider;

  private PaymentReceiptsRouterModule_ProvideAndroidActivityFactory(PaymentReceiptsRouterModule module,
      Provider<PaymentReceiptsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // The activity is fetched on each get(), so the result follows whatever instance the provider
    // gives at that moment.
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static PaymentReceiptsRouterModule_ProvideAndroidActivityFactory create(
      PaymentReceiptsRouterModule module, Provider<PaymentReceiptsActivity> activityProvider) {
    return new PaymentReceiptsRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(PaymentReceiptsRouterModule instance,
      PaymentReceiptsActivity activity) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
