/*
 * Maps CardFragment's class to its subcomponent's Factory, so dagger.android can build that
 * subcomponent and inject the fragment.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.di;

import com.seldevex.dap.mobile.feature.components.cardChange.presentation.view.CardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the committed CardFragmentSubcomponent for CardFragment.
 */
@Module(subcomponents = CardChangeModule_BindFragment$CardFragmentSubcomponent.class)
public abstract class CardChangeModule_BindFragment {
  /**
   * The constructor blocks instantiation; Dagger uses only the declarations.
   */
  private CardChangeModule_BindFragment() {}

  /**
   * The lookup uses the fragment's exact runtime class, so subclasses are not matched.
   */
  @Binds
  @IntoMap
  @ClassKey(CardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardChangeModule_BindFragment$CardFragmentSubcomponent.Factory builder);
}
