/*
 * Dagger module that supplies the offer card screen's router and exposes its activity as a plain
 * Activity binding.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.router.OfferCardRouter
import dagger.Module
import dagger.Provides

@Module
class OfferCardRouterModule {
    /**
     * Wraps the injected screen activity in a new OfferCardRouter for each injection.
     */
    @Provides
    fun provideOfferCardRouter(activity: OfferCardActivity): IOfferCardRouter =
        OfferCardRouter(activity)

    /**
     * Rebinds the same instance so consumers needing Activity share it.
     */
    @Provides
    fun provideAndroidActivity(activity: OfferCardActivity): Activity =
        activity
}
