/*
 * Bindings that QRCodeScanModule installs in the QR code scan activity injector: one interface
 * binding, one ViewModel map entry and all of LinkActivityModule's bindings.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.di

import androidx.lifecycle.ViewModel
import com.seldevex.dap.mobile.di.ViewModelKey
import com.seldevex.dap.mobile.feature.components.deeplink.di.LinkActivityModule
import com.seldevex.dap.mobile.feature.components.qrCodeScan.IQRCodeScanInteractor
import com.seldevex.dap.mobile.feature.components.qrCodeScan.domain.QRCodeScanInteractor
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.viewModel.QRCodeScanViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Interactor and ViewModel of the QR code scan screen.
 */
@Module(includes = [LinkActivityModule::class])
abstract class QRCodeScanScreenModule {

    /**
     * Every IQRCodeScanInteractor request receives QRCodeScanInteractor, which Dagger must be able
     * to build here.
     */
    @Binds
    abstract fun bindQRCodeScanInteractor(impl: QRCodeScanInteractor): IQRCodeScanInteractor

    /**
     * The entry is keyed by the QRCodeScanViewModel class. A duplicate key in the same component
     * fails validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QRCodeScanViewModel::class)
    abstract fun bindQRCodeScanViewModel(viewModel: QRCodeScanViewModel): ViewModel
}
