/*
 * Dagger module that builds the scan screen's router from the injected QRCodeScanActivity and also
 * exposes that same activity as a plain Activity binding.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.di

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.seldevex.dap.mobile.feature.components.qrCodeScan.IQRCodeScanRouter
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.router.QRCodeScanRouter
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.ui.QRCodeScanActivity

@Module
class QRCodeScanRouterModule {
    /**
     * There is no scope annotation, so each injection builds a new router, but all of them wrap
     * the one activity.
     */
    @Provides
    fun provideRouter(activity: QRCodeScanActivity): IQRCodeScanRouter = QRCodeScanRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: QRCodeScanActivity): Activity = activity
}
