/*
 * Declares the Dagger subcomponent that injects FragmentSupport; its nested Factory builds the
 * subcomponent from a fragment instance through AndroidInjector.Factory.
 */
package com.seldevex.dap.mobile.feature.support.chat.di;

import com.seldevex.dap.mobile.feature.support.chat.ui.FragmentSupport;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SupportFeatureModule_SupportFragment$FragmentSupportSubcomponent extends AndroidInjector<FragmentSupport> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<FragmentSupport> {}
}
