package com.seldevex.dap.mobile.feature.requests.position.positionsList.di;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a PositionsActivity. The nested Factory creates the injector from the given activity.
 */
public interface PositionsModule_PositionsActivity$PositionsActivitySubcomponent
    extends AndroidInjector<PositionsActivity> {
  interface Factory
      extends AndroidInjector.Factory<PositionsActivity> {}
}
