package com.seldevex.dap.mobile.feature.marketplace.offerCard.di;

import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into an OfferCardActivity. The nested Factory produces one injector per activity
 * instance.
 */
public interface OfferCardModule_OfferCardActivity$OfferCardActivitySubcomponent extends AndroidInjector<OfferCardActivity> {
    
    public interface Factory extends AndroidInjector.Factory<OfferCardActivity> {
    }
    
}
