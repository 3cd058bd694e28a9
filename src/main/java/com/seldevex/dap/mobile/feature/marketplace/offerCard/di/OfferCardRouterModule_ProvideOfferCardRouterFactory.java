/*
 * Supplies the IOfferCardRouter binding by handing the OfferCardActivity from its provider to
 * OfferCardRouterModule.provideOfferCardRouter. It has the same shape as the Activity factory in
 * this package: the module is held for the factory's lifetime, and the activity is requested on
 * each get().
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di;

import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter;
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
public final class OfferCardRouterModule_ProvideOfferCardRouterFactory implements Factory<IOfferCardRouter> {
  private final OfferCardRouterModule module;

  private final Provider<OfferCardActivity> activityProvider;

  private OfferCardRouterModule_ProvideOfferCardRouterFactory(OfferCardRouterModule module,
      Provider<OfferCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOfferCardRouter get() {
    // Each call asks the module again, so whether callers share one router depends on the module
    // method and on the component's scoping, not on this factory.
    return provideOfferCardRouter(module, activityProvider.get());
  }

  public static OfferCardRouterModule_ProvideOfferCardRouterFactory create(
      OfferCardRouterModule module, Provider<OfferCardActivity> activityProvider) {
    return new OfferCardRouterModule_ProvideOfferCardRouterFactory(module, activityProvider);
  }

  public static IOfferCardRouter provideOfferCardRouter(OfferCardRouterModule instance,
      OfferCardActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfferCardRouter(activity));
  }
}
