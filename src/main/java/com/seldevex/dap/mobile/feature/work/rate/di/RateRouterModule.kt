/*
 * Dagger bindings for the rate screen: the router is built around the injected RateActivity.
 */
package com.seldevex.dap.mobile.feature.work.rate.di

import dagger.Module
import dagger.Provides
import android.app.Activity
import com.seldevex.dap.mobile.feature.work.rate.IRateRouter
import com.seldevex.dap.mobile.feature.work.rate.RateActivity
import com.seldevex.dap.mobile.feature.work.rate.presentation.router.RateRouter

@Module
class RateRouterModule {
    @Provides
    fun provideRouter(
        activity: RateActivity
    ): IRateRouter {
        return RateRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: RateActivity): Activity = activity
}
