/*
 * Runs the QR reading screen's logic and publishes each result as a ReadQrViewModelState through
 * LiveData. setupData sends the screen texts and then a scanning state. getQrInfo passes a scanned
 * uuid or a typed code to the interactor, reports the outcome to analytics, and emits a clear or
 * error state. Back and settings navigation go straight to the interactor.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel

import javax.inject.Inject

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.IReadQrInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.provider.ReadQrStringProvider
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeInfoNetworkEntity
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState

class ReadQrViewModel @Inject constructor(
    private val interactor: IReadQrInteractor,
    private val stringProvider: ReadQrStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Only this class writes the state; views read it through the read-only state property.
     */
    private val _state = MutableLiveData<ReadQrViewModelState>()
    val state: LiveData<ReadQrViewModelState> get() = _state

    fun setupData() {
        viewModelScope.launch {
            _state.value = ReadQrViewModelState.SetupData(stringProvider.getItem())
            _state.value = ReadQrViewModelState.SetupState(ScanState.Scanning)
        }
    }

    fun getQrInfo(navController: NavController, uuidQr: String? = null, code: String? = null) {
        viewModelScope.launch {
            // Null arguments become empty strings, so the interactor always gets both values;
            // which one is empty tells a scan from a typed code.
            val stateQr = interactor.getQrCodeInfo(navController, uuidQr.orEmpty(), code.orEmpty())
            sendAnalytics(uuidQr, stateQr is QRCodeInfoNetworkEntity.QRCodeScanNetworkSuccess)
            when (stateQr) {
                is QRCodeInfoNetworkEntity.QRCodeScanNetworkSuccess -> {
                    _state.value = ReadQrViewModelState.QrClearInfo
                }

                is QRCodeInfoNetworkEntity.QRCodeInfoNetworkEntityError -> {
                    _state.value = ReadQrViewModelState.QrInfoError(stateQr.message)
                    // Sent right after the error so that EmptyState is the value LiveData keeps;
                    // an observer that subscribes later gets EmptyState, not the error again.
                    _state.value = ReadQrViewModelState.EmptyState
                }
            }
        }
    }

    // No QR uuid means the code was entered manually (OTP)
    private fun sendAnalytics(uuidQr: String?, isSuccess: Boolean) {
        val emptyUUID = uuidQr.isNullOrEmpty()
        // Example: a null uuidQr with a success gives OTPCodeSuccess; a non-empty uuid with a
        // failure gives QRScanError.
        val eventType = when {
            emptyUUID && isSuccess -> EventType.OTPCodeSuccess
            emptyUUID -> EventType.OTPCodeError
            isSuccess -> EventType.QRScanSuccess
            else -> EventType.QRScanError
        }
        analytics.uiEvent(RemoteScreenType.CLIENT_QR_SCAN_SCREEN, eventType, interactor.getUserIdEventParams())
    }

    fun goBack() {
        interactor.navigateBack()
    }

    fun navigateSettings(result: ActivityResultLauncher<Intent>) {
        interactor.navigateSettings(result)
    }
}
