/*
 * Registers the OutletSuggestActivity subcomponent with Dagger and puts its factory into the
 * class-keyed map that dagger-android searches for an activity's injector.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di;

import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed OutletSuggestActivitySubcomponent for OutletSuggestActivity.
 */
@Module(subcomponents = OutletSuggestModule_MainActivity$OutletSuggestActivitySubcomponent.class)
public abstract class OutletSuggestModule_MainActivity {
  /**
   * The private constructor means the module is never instantiated. Dagger only reads its abstract
   * binding.
   */
  private OutletSuggestModule_MainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OutletSuggestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OutletSuggestModule_MainActivity$OutletSuggestActivitySubcomponent.Factory builder);
}
