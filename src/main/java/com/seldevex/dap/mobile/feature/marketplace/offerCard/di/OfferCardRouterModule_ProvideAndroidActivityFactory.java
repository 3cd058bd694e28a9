/*
 * Supplies the Activity binding from OfferCardRouterModule by taking the current OfferCardActivity
 * from its provider and passing it through the module's provideAndroidActivity method. The module
 * instance is fixed when the factory is created, while the activity is requested from its provider
 * again on every get().
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class OfferCardRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  private final OfferCardRouterModule module;

  private final Provider<OfferCardActivity> activityProvider;

  private OfferCardRouterModule_ProvideAndroidActivityFactory(OfferCardRouterModule module,
      Provider<OfferCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static OfferCardRouterModule_ProvideAndroidActivityFactory create(
      OfferCardRouterModule module, Provider<OfferCardActivity> activityProvider) {
    return new OfferCardRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  public static Activity provideAndroidActivity(OfferCardRouterModule instance,
      OfferCardActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of the Activity binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
