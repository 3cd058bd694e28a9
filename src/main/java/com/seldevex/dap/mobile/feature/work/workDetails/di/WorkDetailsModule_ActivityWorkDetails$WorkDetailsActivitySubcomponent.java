package com.seldevex.dap.mobile.feature.work.workDetails.di;

import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for WorkDetailsActivity; its Factory builds one for a single activity instance.
 */
public interface WorkDetailsModule_ActivityWorkDetails$WorkDetailsActivitySubcomponent extends AndroidInjector<WorkDetailsActivity> {
  public interface Factory extends AndroidInjector.Factory<WorkDetailsActivity> {
  }
}
