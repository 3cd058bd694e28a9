package com.seldevex.dap.mobile.feature.requests.workActivity.di;

import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a RequestWorkerActivity. Its Factory binds the given activity instance into the graph.
 */
public interface RequestWorkerModule_ActivityRequestWorker$RequestWorkerActivitySubcomponent extends AndroidInjector<RequestWorkerActivity> {
  public interface Factory extends AndroidInjector.Factory<RequestWorkerActivity> {
  }
}
