/*
 * Declares the Dagger subcomponent that injects a SelectCategoryActivity, so the bindings from the
 * modules listed on it become visible to the activity and to the child subcomponents installed
 * under it.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di;

import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity;

import com.seldevex.dap.mobile.feature.selectCategoryDetail.di.SelectCategoryDetailRouterModule;
import com.seldevex.dap.mobile.feature.selectCategoryDetail.di.SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Both router modules share this graph, and the two fragment modules install their fragment
 * subcomponents as children, so those fragments can reach bindings that need the activity.
 */
@Subcomponent(modules = {SelectCategoryRouterModule.class, SelectCategoryDetailRouterModule.class, SelectCategoryScreenModule.class, SelectCategoryFeatureModule_SelectCategoryFragment.class, SelectCategoryDetailFeatureModule_SelectCategoryDetailFragment.class})
public interface SelectCategoryModule_SelectCategoryActivity$SelectCategoryActivitySubcomponent extends AndroidInjector<SelectCategoryActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<SelectCategoryActivity> {
  }
}
