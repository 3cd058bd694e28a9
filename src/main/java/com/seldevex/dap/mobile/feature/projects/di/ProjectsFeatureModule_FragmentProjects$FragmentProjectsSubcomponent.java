/*
 * Declares a Dagger subcomponent that injects dependencies into a FragmentProjects; its nested
 * Factory creates that injector for a given fragment instance.
 */
package com.seldevex.dap.mobile.feature.projects.di;

import com.seldevex.dap.mobile.feature.projects.ui.FragmentProjects;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProjectsFeatureModule_FragmentProjects$FragmentProjectsSubcomponent extends AndroidInjector<FragmentProjects> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FragmentProjects> {
  }
}
