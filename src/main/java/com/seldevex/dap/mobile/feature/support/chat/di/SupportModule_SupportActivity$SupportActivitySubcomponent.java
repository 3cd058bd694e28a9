/*
 * Declares the subcomponent that injects SupportActivity, combining the support router, screen and
 * fragment modules so that objects built inside it can depend on the activity instance.
 */
package com.seldevex.dap.mobile.feature.support.chat.di;

import com.seldevex.dap.mobile.feature.support.chat.SupportActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SupportRouterModule.class, SupportScreenModule.class, SupportFeatureModule_SupportFragment.class})
public interface SupportModule_SupportActivity$SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<SupportActivity> {}
}
