/*
 * Dagger module that builds both routers and exposes an Activity, each from the injected
 * PromoCodeActivity. The providers are unscoped, so each injection receives a new router instance.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.IReferralFriendStatusRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.router.ReferralFriendStatusRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.IPromoCodeRouter
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.PromoCodeActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.router.PromoCodeRouter
import dagger.Module
import dagger.Provides

@Module
internal class PromoCodeRouterModule {

    @Provides
    fun providePromoCodeRouter(activity: PromoCodeActivity): IPromoCodeRouter =
        PromoCodeRouter(activity)

    @Provides
    fun provideReferralFriendRouter(activity: PromoCodeActivity): IReferralFriendStatusRouter =
        ReferralFriendStatusRouter(activity)

    /**
     * Lets dependencies that ask for a plain Activity receive this same PromoCodeActivity.
     */
    @Provides
    fun provideAndroidActivity(activity: PromoCodeActivity): Activity {
        return activity
    }

}
