/*
 * Declares the Dagger subcomponent that injects PositionsActivity. Its modules bring in the
 * positions routers and screen bindings, plus the modules for the positions list and position
 * details fragments, so both fragments sit beneath this activity's graph.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di;

import dagger.Subcomponent;
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.di.PositionDetailsFeatureModule_PositionDetailsFragment;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {PositionsRouterModule.class, PositionsScreenModule.class, PositionsFeatureModule_PositionsFragment.class, PositionDetailsFeatureModule_PositionDetailsFragment.class})
public interface PositionsModule_PositionsActivity$PositionsActivitySubcomponent
    extends AndroidInjector<PositionsActivity> {
  @Subcomponent.Factory
  interface Factory
      extends AndroidInjector.Factory<PositionsActivity> {}
}
