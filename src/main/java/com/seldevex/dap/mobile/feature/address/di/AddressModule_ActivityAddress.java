/*
 * Registers the injector factory for AddressActivity, keyed by its exact class, so dagger-android
 * can inject it.
 */
package com.seldevex.dap.mobile.feature.address.di;

import com.seldevex.dap.mobile.feature.address.presentation.view.AddressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed AddressActivitySubcomponent for AddressActivity.
 */
@Module(subcomponents = AddressModule_ActivityAddress$AddressActivitySubcomponent.class)
public abstract class AddressModule_ActivityAddress {
  /**
   * Blocks instantiation, since the module is used only through its abstract binding.
   */
  private AddressModule_ActivityAddress() {}

  /**
   * A subclass of AddressActivity finds no factory under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressModule_ActivityAddress$AddressActivitySubcomponent.Factory builder);
}
