/*
 * Declares the Dagger subcomponent that injects a PositionsFragment. Its nested Factory lets the
 * parent graph create a subcomponent bound to a given fragment instance.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.view.PositionsFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface PositionsFeatureModule_PositionsFragment$PositionsFragmentSubcomponent
    extends AndroidInjector<PositionsFragment> {
  @Subcomponent.Factory
  interface Factory
      extends AndroidInjector.Factory<PositionsFragment> {}
}
