/*
 * Declares the Dagger subcomponent that injects an OutletSuggestActivity, installing the router
 * and screen modules so their bindings apply inside it; its nested Factory builds the subcomponent
 * from an activity instance.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {OutletSuggestRouterModule.class, OutletSuggestScreenModule.class})
public interface OutletSuggestModule_MainActivity$OutletSuggestActivitySubcomponent
    extends AndroidInjector<OutletSuggestActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<OutletSuggestActivity> {
  }
}
