/*
 * Obtains the IAddressSuggestRouter for the suggestion screen from AddressSuggestRouterModule,
 * giving it the current AddressSuggestActivity. get fetches the activity from its provider and
 * calls provideRouter with the stored module, which invokes the module method and then checks the
 * result.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.di;

import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter;
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressSuggestRouterModule_ProvideRouterFactory implements Factory<IAddressSuggestRouter> {
  private final AddressSuggestRouterModule module;

  private final Provider<AddressSuggestActivity> activityProvider;

  private AddressSuggestRouterModule_ProvideRouterFactory(AddressSuggestRouterModule module,
      Provider<AddressSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IAddressSuggestRouter get() {
    return provideRouter(module, activityProvider.get());
  }

  public static AddressSuggestRouterModule_ProvideRouterFactory create(
      AddressSuggestRouterModule module, Provider<AddressSuggestActivity> activityProvider) {
    return new AddressSuggestRouterModule_ProvideRouterFactory(module, activityProvider);
  }

  public static IAddressSuggestRouter provideRouter(AddressSuggestRouterModule instance,
      AddressSuggestActivity activity) {
    // A null router from the module becomes a NullPointerException here instead of being injected
    // into consumers such as AddressSuggestInteractor.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(activity));
  }
}
