/*
 * Dagger module that builds the routers for the positions flow, each bound to the injected
 * PositionsActivity, so list and details navigation both act on that same activity.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsRouter
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.router.PositionDetailsRouter
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRouter
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity
import com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.router.PositionsRouter
import dagger.Module
import dagger.Provides

@Module
class PositionsRouterModule {
    @Provides
    fun providePositionsRouter(activity: PositionsActivity): IPositionsRouter =
        PositionsRouter(activity)

    @Provides
    fun providePositionDetailsRouter(activity: PositionsActivity):IPositionDetailsRouter =
        PositionDetailsRouter(activity)

    /**
     * Exposes the same activity under the plain Activity type for dependencies that ask for that
     * base type.
     */
    @Provides
    fun provideAndroidActivity(activity: PositionsActivity): Activity = activity
}
