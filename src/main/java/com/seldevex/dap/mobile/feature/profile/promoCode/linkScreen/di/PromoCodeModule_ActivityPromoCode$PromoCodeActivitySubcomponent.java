package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di;

import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a PromoCodeActivity. The nested Factory makes one injector for each activity instance.
 */
public interface PromoCodeModule_ActivityPromoCode$PromoCodeActivitySubcomponent extends AndroidInjector<PromoCodeActivity> {
    interface Factory extends AndroidInjector.Factory<PromoCodeActivity> {
    }
}
