/*
 * Declares the Dagger subcomponent that injects ActivityProjectBrands from four listed modules,
 * including the router module and the fragment subcomponent binding; its nested factory lets the
 * Android injection framework create one for each activity.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di;

import com.seldevex.dap.mobile.feature.project.projectBrands.ActivityProjectBrands;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProjectBrandsRouterModule.class, ProjectBrandsScreenModule.class, ProjectBrandsFeatureModule_ProjectBrandsFragment.class, ClientScreenBindsModule.class})
public interface ProjectBrandsModule_ActivityProjectBrands$ActivityProjectBrandsSubcomponent extends AndroidInjector<ActivityProjectBrands> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ActivityProjectBrands> {}
}
