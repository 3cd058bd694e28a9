/*
 * Declares the Dagger subcomponent that injects a FragmentSelectCategory; its nested Factory takes
 * the fragment instance and returns the injector that fills the fragment's members.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di;

import com.seldevex.dap.mobile.feature.selectCategory.presentation.ui.FragmentSelectCategory;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SelectCategoryFeatureModule_SelectCategoryFragment$FragmentSelectCategorySubcomponent extends AndroidInjector<FragmentSelectCategory> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<FragmentSelectCategory> {
  }
}
