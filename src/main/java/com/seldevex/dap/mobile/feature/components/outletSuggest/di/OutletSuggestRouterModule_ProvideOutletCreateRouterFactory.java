/*
 * Binds IOutletCreateRouter within the outlet-suggest screen. The factory keeps the module
 * instance and an activity provider, and get asks the module's provideOutletCreateRouter for a
 * router built from the activity. The module reference is fixed at create, while the activity is
 * fetched anew on each get.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestRouterModule_ProvideOutletCreateRouterFactory implements Factory<IOutletCreateRouter> {
  private final OutletSuggestRouterModule module;

  private final Provider<OutletSuggestActivity> activityProvider;

  private OutletSuggestRouterModule_ProvideOutletCreateRouterFactory(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOutletCreateRouter get() {
    // Delegating to the static method keeps a single code path, so direct callers and Dagger get
    // the same null check.
    return provideOutletCreateRouter(module, activityProvider.get());
  }

  public static OutletSuggestRouterModule_ProvideOutletCreateRouterFactory create(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    return new OutletSuggestRouterModule_ProvideOutletCreateRouterFactory(module, activityProvider);
  }

  public static IOutletCreateRouter provideOutletCreateRouter(OutletSuggestRouterModule instance,
      OutletSuggestActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideOutletCreateRouter(activity));
  }
}
