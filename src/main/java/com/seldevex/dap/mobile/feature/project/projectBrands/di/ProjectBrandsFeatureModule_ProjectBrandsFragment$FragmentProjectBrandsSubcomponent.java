/*
 * Declares a Dagger subcomponent that injects a FragmentProjectBrands, with a nested factory that
 * the Android injection framework uses to create it for each fragment.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.di;

import com.seldevex.dap.mobile.feature.project.projectBrands.ui.FragmentProjectBrands;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProjectBrandsFeatureModule_ProjectBrandsFragment$FragmentProjectBrandsSubcomponent extends AndroidInjector<FragmentProjectBrands> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<FragmentProjectBrands> {}
}
