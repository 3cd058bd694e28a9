/*
 * Declares the Dagger subcomponent that injects RequestWorkerActivity and installs the router,
 * screen and fragment modules inside it, so their bindings exist only in this activity's graph;
 * the nested Factory creates it for each activity instance.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {RequestWorkerRouterModule.class, RequestWorkerScreenModule.class, RequestWorkerFeatureModule_CreateRequestWorkerFragment.class})
public interface RequestWorkerModule_ActivityRequestWorker$RequestWorkerActivitySubcomponent extends AndroidInjector<RequestWorkerActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<RequestWorkerActivity> {
  }
}
