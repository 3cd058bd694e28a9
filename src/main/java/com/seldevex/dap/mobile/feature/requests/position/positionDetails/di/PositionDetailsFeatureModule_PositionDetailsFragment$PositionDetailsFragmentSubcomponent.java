/*
 * Declares the injector for PositionDetailsFragment. Its Factory receives the fragment and builds
 * a component that injects the fragment's members, and the component lists no modules of its own.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.view.PositionDetailsFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface PositionDetailsFeatureModule_PositionDetailsFragment$PositionDetailsFragmentSubcomponent extends AndroidInjector<PositionDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PositionDetailsFragment> {}
}
