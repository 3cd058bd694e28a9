package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for OffersCommonActivity; its Factory builds one injector from each activity
 * instance.
 */
public interface OffersCommonModule_OffersCommonActivity$OffersCommonActivitySubcomponent extends AndroidInjector<OffersCommonActivity> {
  interface Factory extends AndroidInjector.Factory<OffersCommonActivity> {}
}
