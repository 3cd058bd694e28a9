/*
 * Declares the Dagger Android subcomponent that injects an OfferCardActivity from the router,
 * screen and fragment modules in its annotation; its Factory builds one per activity instance.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {OfferCardRouterModule.class, OfferCardScreenModule.class, OfferCardFeatureModule_ProvideOfferCardFragment.class})
public interface OfferCardModule_OfferCardActivity$OfferCardActivitySubcomponent extends AndroidInjector<OfferCardActivity> {
    
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OfferCardActivity> {
    }
    
}
