package com.seldevex.dap.mobile.feature.requests.position.positionDetails.di;

import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.view.PositionDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects one PositionDetailsFragment. The Factory creates a subcomponent for each fragment
 * instance passed to it.
 */
public interface PositionDetailsFeatureModule_PositionDetailsFragment$PositionDetailsFragmentSubcomponent extends AndroidInjector<PositionDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<PositionDetailsFragment> {}
}
