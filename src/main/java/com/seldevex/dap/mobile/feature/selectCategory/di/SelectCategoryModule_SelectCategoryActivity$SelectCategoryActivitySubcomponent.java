package com.seldevex.dap.mobile.feature.selectCategory.di;

import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity;

import dagger.android.AndroidInjector;

/**
 * Injects SelectCategoryActivity; its Factory receives the activity instance and binds it inside
 * the subcomponent.
 */
public interface SelectCategoryModule_SelectCategoryActivity$SelectCategoryActivitySubcomponent extends AndroidInjector<SelectCategoryActivity> {
  public interface Factory extends AndroidInjector.Factory<SelectCategoryActivity> {
  }
}
