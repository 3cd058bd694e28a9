package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for CompletedWorkActivity; its Factory builds one for a single activity
 * instance.
 */
public interface CompletedWorkModule_ActivityCompletedWork$CompletedWorkActivitySubcomponent extends AndroidInjector<CompletedWorkActivity> {
  public interface Factory extends AndroidInjector.Factory<CompletedWorkActivity> {
  }
}
