package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for OutletSuggestActivity. Its Factory takes the activity instance and returns the
 * injector for that activity.
 */
public interface OutletSuggestModule_MainActivity$OutletSuggestActivitySubcomponent
    extends AndroidInjector<OutletSuggestActivity> {
  public interface Factory extends AndroidInjector.Factory<OutletSuggestActivity> {
  }
}
