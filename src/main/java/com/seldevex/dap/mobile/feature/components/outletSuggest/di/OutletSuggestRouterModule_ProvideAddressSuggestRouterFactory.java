/*
 * Exposes OutletSuggestRouterModule's address-suggest router binding to Dagger. get takes the
 * current activity from its provider and passes it, with the stored module instance, to
 * provideAddressSuggestRouter, which calls the module method and null-checks the result. The
 * module method runs again on each get call, so whether routers are reused is up to that method.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter;
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestRouterModule_ProvideAddressSuggestRouterFactory implements Factory<IAddressSuggestRouter> {
  private final OutletSuggestRouterModule module;

  private final Provider<OutletSuggestActivity> activityProvider;

  private OutletSuggestRouterModule_ProvideAddressSuggestRouterFactory(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAddressSuggestRouter get() {
    return provideAddressSuggestRouter(module, activityProvider.get());
  }

  public static OutletSuggestRouterModule_ProvideAddressSuggestRouterFactory create(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    return new OutletSuggestRouterModule_ProvideAddressSuggestRouterFactory(module, activityProvider);
  }

  public static IAddressSuggestRouter provideAddressSuggestRouter(OutletSuggestRouterModule instance,
      OutletSuggestActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null router fails here instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressSuggestRouter(activity));
  }
}
