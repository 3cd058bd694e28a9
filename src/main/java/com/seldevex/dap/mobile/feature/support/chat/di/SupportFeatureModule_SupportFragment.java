/*
 * FragmentSupport is injected from a subcomponent that is a child of whichever component installs
 * this module, so it sees that component's bindings.
 */
package com.seldevex.dap.mobile.feature.support.chat.di;

import com.seldevex.dap.mobile.feature.support.chat.ui.FragmentSupport;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed FragmentSupportSubcomponent for FragmentSupport.
 */
@Module(subcomponents = SupportFeatureModule_SupportFragment$FragmentSupportSubcomponent.class)
public abstract class SupportFeatureModule_SupportFragment {
  /**
   * Private constructor, so no instance of this declaration-only class can be created outside it.
   */
  private SupportFeatureModule_SupportFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FragmentSupport.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SupportFeatureModule_SupportFragment$FragmentSupportSubcomponent.Factory builder);
}
