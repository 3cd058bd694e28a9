/*
 * Provides the screen's own IOutletSuggestRouter. get passes the activity from its provider to the
 * module's provideRouter and checks that the result is not null. This router type is also a
 * dependency of OutletSuggestInteractor_Factory.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRouter;
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestRouterModule_ProvideRouterFactory implements Factory<IOutletSuggestRouter> {
  private final OutletSuggestRouterModule module;

  private final Provider<OutletSuggestActivity> activityProvider;

  private OutletSuggestRouterModule_ProvideRouterFactory(OutletSuggestRouterModule module,
      Provider<OutletSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IOutletSuggestRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static OutletSuggestRouterModule_ProvideRouterFactory create(
      OutletSuggestRouterModule module, Provider<OutletSuggestActivity> activityProvider) {
    // The constructor is private, so create is the only way to build the factory. The module
    // passed in must be non-null, because get dereferences it.
    return new OutletSuggestRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IOutletSuggestRouter provideRouter(OutletSuggestRouterModule instance,
      OutletSuggestActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
