package com.seldevex.dap.mobile.feature.selectCategoryDetail.di;

import com.seldevex.dap.mobile.feature.selectCategoryDetail.ui.FragmentSelectCategoryDetail;

import dagger.android.AndroidInjector;

/**
 * Injects FragmentSelectCategoryDetail through dagger.android; its Factory creates a subcomponent
 * bound to that fragment instance.
 */
public interface SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment$FragmentSelectCategoryDetailSubcomponent extends AndroidInjector<FragmentSelectCategoryDetail> {
  public interface Factory extends AndroidInjector.Factory<FragmentSelectCategoryDetail> {
  }
}
