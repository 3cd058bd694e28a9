/*
 * Declares the Dagger Android subcomponent that injects a TaskHoursAcceptFragment. Its nested
 * Factory extends AndroidInjector.Factory without adding members and builds the fragment's
 * injector.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.view.TaskHoursAcceptFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface TaskHoursAcceptFeatureModule_CreateTaskHoursAcceptFragment$TaskHoursAcceptFragmentSubcomponent extends AndroidInjector<TaskHoursAcceptFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TaskHoursAcceptFragment> {}
}
