/*
 * Declares the injector subcomponent for ProjectInformationFragment along with its factory. It
 * lists no modules, so it can only supply fragment dependencies bound in an enclosing component.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di;

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.view.ProjectInformationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProjectInformationFeatureModule_ProjectInformationFragment$ProjectInformationFragmentSubcomponent extends AndroidInjector<ProjectInformationFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ProjectInformationFragment> {}
}
