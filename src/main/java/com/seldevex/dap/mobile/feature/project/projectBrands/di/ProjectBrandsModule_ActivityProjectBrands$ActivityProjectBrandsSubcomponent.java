package com.seldevex.dap.mobile.feature.project.projectBrands.di;

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands;

import dagger.android.AndroidInjector;

/**
 * Injector for ActivityProjectBrands, created through the nested Factory from the activity itself.
 */
public interface ProjectBrandsModule_ActivityProjectBrands$ActivityProjectBrandsSubcomponent extends AndroidInjector<ActivityProjectBrands> {
  public interface Factory extends AndroidInjector.Factory<ActivityProjectBrands> {}
}
