/*
 * Binds the Factory of the declared subcomponent into the class-keyed injector map, where
 * dagger.android finds it when AddressSuggestActivity asks to be injected.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.di;

import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed AddressSuggestActivitySubcomponent for AddressSuggestActivity.
 */
@Module(subcomponents = AddressSuggestModule_MainActivity$AddressSuggestActivitySubcomponent.class)
public abstract class AddressSuggestModule_MainActivity {
  /**
   * The constructor is private so the class is never instantiated; Dagger uses only its
   * declarations.
   */
  private AddressSuggestModule_MainActivity() {}

  /**
   * The lookup goes by the injected object's exact class, so a subclass of the activity needs its
   * own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressSuggestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressSuggestModule_MainActivity$AddressSuggestActivitySubcomponent.Factory builder);
}
