/*
 * Declares the Dagger subcomponent that injects an AddressActivity using the router and screen
 * modules; its nested factory builds one subcomponent per activity instance.
 */
package com.seldevex.dap.mobile.feature.address.di;

import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {AddressRouterModule.class, AddressScreenModule.class})
public interface AddressModule_ActivityAddress$AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<AddressActivity> {}
}
