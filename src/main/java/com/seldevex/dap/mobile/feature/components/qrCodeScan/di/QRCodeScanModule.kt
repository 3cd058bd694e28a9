/*
 * Registers a dagger-android injector for QRCodeScanActivity.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.di

import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.ui.QRCodeScanActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the QR code scan activity.
 */
@Module
abstract class QRCodeScanModule {

    /**
     * Bindings from the router and screen modules listed here exist only inside this activity's
     * injector.
     */
    @ContributesAndroidInjector(modules = [QRCodeScanRouterModule::class, QRCodeScanScreenModule::class])
    abstract fun qrCodeScanActivity(): QRCodeScanActivity
}
