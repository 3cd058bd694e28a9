/*
 * Declares the injector subcomponent for ProjectInformationActivity, with a factory that creates
 * it for a given activity. It installs the router, screen, fragment-injector and client-screen
 * modules, so their bindings are available when injecting the activity and to any subcomponent
 * nested under it.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.di;

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.ProjectInformationActivity;

import com.seldevex.dap.mobile.feature.main.di.ClientScreenBindsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ProjectInformationRouterModule.class, ProjectInformationScreenModule.class, ProjectInformationFeatureModule_ProjectInformationFragment.class, ClientScreenBindsModule.class})
public interface ProjectInformationModule_ActivityProjectInformation$ProjectInformationActivitySubcomponent extends AndroidInjector<ProjectInformationActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ProjectInformationActivity> {}
}
