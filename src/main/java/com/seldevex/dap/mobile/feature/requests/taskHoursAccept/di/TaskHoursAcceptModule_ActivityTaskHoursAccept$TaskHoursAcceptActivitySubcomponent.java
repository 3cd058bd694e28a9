package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.di;

import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-android subcomponent that injects members into a TaskHoursAcceptActivity.
 */
public interface TaskHoursAcceptModule_ActivityTaskHoursAccept$TaskHoursAcceptActivitySubcomponent extends AndroidInjector<TaskHoursAcceptActivity> {
  interface Factory extends AndroidInjector.Factory<TaskHoursAcceptActivity> {}
}
