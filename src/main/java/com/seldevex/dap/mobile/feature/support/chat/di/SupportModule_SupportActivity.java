/*
 * SupportActivity is injected from a subcomponent that is a child of the component installing this
 * module, inheriting that component's bindings.
 */
package com.seldevex.dap.mobile.feature.support.chat.di;

import com.seldevex.dap.mobile.feature.support.chat.SupportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed SupportActivitySubcomponent for SupportActivity.
 */
@Module(subcomponents = SupportModule_SupportActivity$SupportActivitySubcomponent.class)
public abstract class SupportModule_SupportActivity {
  /**
   * Private constructor, so this declaration-only module cannot be instantiated from outside.
   */
  private SupportModule_SupportActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SupportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SupportModule_SupportActivity$SupportActivitySubcomponent.Factory builder);
}
