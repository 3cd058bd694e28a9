/*
 * Provides IOutletExistRouter for the outlet-suggest screen by forwarding the current
 * OutletSuggestActivity to the module's provideOutletExistRouter. create captures the module and
 * the activity provider once, and each get then calls the module method again, so get returns
 * whatever that method returns on that call.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestRouterModule_ProvideOutletExistRouterFactory implements Factory<IOutletExistRouter> {
  private final OutletSuggestRouterModule module;

  private final Provider<OutletSuggestActivity> activityProvider;

  private OutletSuggestRouterModule_ProvideOutletExistRouterFactory(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOutletExistRouter get() {
    return provideOutletExistRouter(module, activityProvider.get());
  }

  public static OutletSuggestRouterModule_ProvideOutletExistRouterFactory create(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    return new OutletSuggestRouterModule_ProvideOutletExistRouterFactory(module, activityProvider);
  }

  public static IOutletExistRouter provideOutletExistRouter(OutletSuggestRouterModule instance,
      OutletSuggestActivity activity) {
    // A null return from the module method throws NullPointerException, so consumers of
    // IOutletExistRouter never receive null through this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideOutletExistRouter(activity));
  }
}
