/*
 * Declares the Dagger subcomponent that injects a RequestWorkerFragment through AndroidInjector; a
 * parent component uses its nested Factory to create one for a given fragment instance.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.workActivity.ui.RequestWorkerFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface RequestWorkerFeatureModule_CreateRequestWorkerFragment$RequestWorkerFragmentSubcomponent extends AndroidInjector<RequestWorkerFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<RequestWorkerFragment> {
  }
}
