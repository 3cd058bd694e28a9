/*
 * Declares the Dagger subcomponent that injects FragmentSelectCategoryDetail; its nested Factory
 * takes the fragment instance and returns the injector that fills its members.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.di;

import com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.FragmentSelectCategoryDetail;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment$FragmentSelectCategoryDetailSubcomponent extends AndroidInjector<FragmentSelectCategoryDetail> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<FragmentSelectCategoryDetail> {
  }
}
