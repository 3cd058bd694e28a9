/*
 * Dagger module binding IStartTaskRouter to a StartTaskRouter built on the injected
 * StartStopTaskByQrActivity; with no scope annotation, every injection gets a new router.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskRouter
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.router.StartTaskRouter

@Module
class StartTaskRouterModule {

    @Provides
    fun provideRouter(activity: StartStopTaskByQrActivity): IStartTaskRouter {
        return StartTaskRouter(activity)
    }
}
