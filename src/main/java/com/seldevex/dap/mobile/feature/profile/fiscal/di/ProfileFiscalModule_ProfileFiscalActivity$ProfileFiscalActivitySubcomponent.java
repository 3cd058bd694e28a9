/*
 * Declares the Dagger subcomponent that injects a ProfileFiscalActivity, with bindings from the
 * router and screen modules; its nested Factory builds the subcomponent from the activity passed
 * to it.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.di;

import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.ProfileFiscalActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProfileFiscalRouterModule.class, ProfileFiscalScreenModule.class})
public interface ProfileFiscalModule_ProfileFiscalActivity$ProfileFiscalActivitySubcomponent
    extends AndroidInjector<ProfileFiscalActivity> {
  @Subcomponent.Factory
  interface Factory
      extends AndroidInjector.Factory<ProfileFiscalActivity> {}
}
