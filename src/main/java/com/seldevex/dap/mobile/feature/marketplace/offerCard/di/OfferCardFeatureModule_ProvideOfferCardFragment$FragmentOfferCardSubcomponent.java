/*
 * Declares the Dagger Android subcomponent that injects a FragmentOfferCard; its nested Factory
 * creates one subcomponent per fragment instance.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.FragmentOfferCard;

import dagger.android.AndroidInjector;

@Subcomponent
public interface OfferCardFeatureModule_ProvideOfferCardFragment$FragmentOfferCardSubcomponent extends AndroidInjector<FragmentOfferCard> {
    
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FragmentOfferCard> {
    }
    
}
