/*
 * Dagger module that serves both the QR-reading router and the plain Activity type from the
 * StartStopTaskByQrActivity instance, so ReadQrRouter is built around that host activity.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrRouter
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.router.ReadQrRouter
import dagger.Module
import dagger.Provides

@Module
class ReadQrRouterModule {

    @Provides
    fun provideRouter(
        activity: StartStopTaskByQrActivity
    ): IReadQrRouter {
        return ReadQrRouter(
            activity
        )
    }

    /**
     * Dependents that ask for a generic Activity get this same host activity instance.
     */
    @Provides
    fun provideAndroidActivity(
        activity: StartStopTaskByQrActivity
    ): Activity {
        return activity
    }
}
