/*
 * Declares the Dagger subcomponent that injects ActivityMainPersonal. It pulls in the main router
 * and screen modules, the projects and support feature modules and the client screen bindings, and
 * its nested Factory builds the injector from the activity instance passed to it.
 */
package com.seldevex.dap.mobile.feature.main.di;

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;

import dagger.Subcomponent;
import com.seldevex.dap.mobile.feature.projects.di.ProjectsFeatureModule_FragmentProjects;
import com.seldevex.dap.mobile.feature.support.chat.di.SupportScreenModule;
import com.seldevex.dap.mobile.feature.support.chat.di.SupportFeatureModule_SupportFragment;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MainRouterModule.class, MainScreenModule.class, ProjectsFeatureModule_FragmentProjects.class, SupportScreenModule.class, SupportFeatureModule_SupportFragment.class, ClientScreenBindsModule.class})
public interface MainModule_ActivityMainPersonal$ActivityMainPersonalSubcomponent extends AndroidInjector<ActivityMainPersonal> {
    // Because this extends AndroidInjector.Factory, the activity itself is bound inside the
    // subcomponent, which is how the router factories can ask for ActivityMainPersonal.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActivityMainPersonal> {}
}
