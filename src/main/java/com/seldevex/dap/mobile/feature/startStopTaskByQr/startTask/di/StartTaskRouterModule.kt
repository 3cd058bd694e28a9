package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.di

import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskRouter
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.router.StartTaskRouter

class StartTaskRouterModule {

    /**
     * Every call builds a new StartTaskRouter bound to the given activity; nothing is cached.
     */
    fun provideRouter(activity: StartStopTaskByQrActivity): IStartTaskRouter {
        return StartTaskRouter(activity)
    }
}
