/*
 * Declares the Dagger subcomponent that injects an AddressSuggestActivity using the router and
 * screen modules.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.di;

import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AddressSuggestRouterModule.class, AddressSuggestScreenModule.class})
public interface AddressSuggestModule_MainActivity$AddressSuggestActivitySubcomponent extends AndroidInjector<AddressSuggestActivity> {
  // Dagger calls this factory with the activity instance, which the subcomponent then binds.
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<AddressSuggestActivity> {
  }
}
