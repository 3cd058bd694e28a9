/*
 * Dagger bindings that tie the router and a plain Activity to the ExecutorNotPartnershipActivity
 * instance being injected. Since provideRouter has no scope annotation, each injection site that
 * asks for the router gets a new ExecutorNotPartnershipRouter wrapping that same activity.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.IExecutorNotPartnershipRouter
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.router.ExecutorNotPartnershipRouter
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.ExecutorNotPartnershipActivity

import dagger.Module
import dagger.Provides

@Module
class ExecutorNotPartnershipRouterModule {
    @Provides
    fun provideRouter(activity: ExecutorNotPartnershipActivity): IExecutorNotPartnershipRouter =
        ExecutorNotPartnershipRouter(activity)

    /**
     * Exposes the same activity under the generic Activity type for dependencies that only ask for
     * Activity.
     */
    @Provides
    fun provideAndroidActivity(activity: ExecutorNotPartnershipActivity): Activity = activity
}
