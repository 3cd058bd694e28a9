/*
 * Declares the Dagger Android subcomponent that injects a TaskHoursAcceptActivity. It combines the
 * router, screen and fragment-binding modules, so fragment injection is set up inside the
 * activity's graph.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {TaskHoursAcceptRouterModule.class, TaskHoursAcceptScreenModule.class, TaskHoursAcceptFeatureModule_CreateTaskHoursAcceptFragment.class})
public interface TaskHoursAcceptModule_ActivityTaskHoursAccept$TaskHoursAcceptActivitySubcomponent extends AndroidInjector<TaskHoursAcceptActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TaskHoursAcceptActivity> {}
}
