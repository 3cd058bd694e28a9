/*
 * Dagger subcomponent that injects a PromoCodeActivity using the router and screen modules; its
 * AndroidInjector.Factory builds one subcomponent for each activity instance it receives.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di;

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PromoCodeRouterModule.class, PromoCodeScreenModule.class})
public interface PromoCodeModule_ActivityPromoCode$PromoCodeActivitySubcomponent extends AndroidInjector<PromoCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PromoCodeActivity> {
    }
}
