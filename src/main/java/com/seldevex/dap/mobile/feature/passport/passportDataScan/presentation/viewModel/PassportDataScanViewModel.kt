/*
 * Drives the passport scan screen by turning UI callbacks and recognition results into a sequence
 * of states published through one LiveData. A captured result goes through the interactor's
 * processData. An empty result becomes ScanError. A successful one stops scanning, is saved, and
 * ends in SendDataSuccessDialog. Interactor work runs in viewModelScope, so it is cancelled when
 * the view model is cleared. Analytics events mark the scan start, the screen being shown and a
 * successful save.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.entity.PassportRecognizedData
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates.PassportDataEmpty
import com.seldevex.dap.mobile.feature.passport.passportDataScan.domain.useCasesStates.RecognizedDataSuccess
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.stringProvider.PassportDataScanStringProvider

class PassportDataScanViewModel @Inject constructor(
    private val interactor: IPassportDataScanInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PassportDataScanStringProvider
    ) :
    BaseViewModel() {

    /**
     * Only this class writes the state, and the view observes the read-only state below. Every
     * write sets value, which must happen on the main thread; viewModelScope coroutines start on
     * the main dispatcher, which keeps the writes inside launch valid.
     */
    private val mutableState = MutableLiveData<PassportDataScanViewModelState>()
    val state: LiveData<PassportDataScanViewModelState> = mutableState

    fun startScan() {
        analytics.uiEvent(RemoteScreenType.PASSPORT_PHOTO_MAIN_PAGE_SCAN, EventType.Start)
    }

    fun setupInitState() {
        // InitState is published at once, and the stored passport images are deleted in the
        // background afterwards, without the state waiting for it.
        mutableState.value = InitState
        viewModelScope.launch { interactor.deletePassportImages() }
    }

    fun setupReadyToScanState() {
        analytics.uiEvent(RemoteScreenType.PASSPORT_PHOTO_MAIN_PAGE_SCAN, EventType.Show)
        mutableState.value = ReadyToScan
    }

    fun onPassportDataCaptured(result: IdResult) {
        viewModelScope.launch {
            // processData runs in a coroutine, so the capture callback returns at once; only
            // PassportDataEmpty and RecognizedDataSuccess are handled.
            when (val state = interactor.processData(result)) {
                PassportDataEmpty -> {
                    mutableState.value = ScanError("Passport data empty.")
                }

                is RecognizedDataSuccess -> {
                    // Since setValue notifies observers synchronously, they see ScanningStopped
                    // and then, straight away from sendData, Loading.
                    mutableState.value = ScanningStopped
                    sendData(state.data)
                }
            }
        }
    }

    private fun sendData(data: PassportRecognizedData) {
        // Loading is set before the coroutine starts. The success event and SendDataSuccessDialog
        // follow only after saveData returns; if it throws, those lines are skipped.
        mutableState.value = Loading
        viewModelScope.launch {
            interactor.saveData(data)
            analytics.uiEvent(RemoteScreenType.PASSPORT_PHOTO_MAIN_PAGE_SUCCESS, EventType.Show)
            mutableState.value = SendDataSuccessDialog
        }
    }

    fun recognizedDataFailed() {
        viewModelScope.launch {
            interactor.recognizedDataFailed()
            // Publishes the same state as the success path, only after
            // interactor.recognizedDataFailed completes.
            mutableState.value = SendDataSuccessDialog
        }
    }

    fun setupScanningStartedState() {
        mutableState.value = ScanningStart
    }

    fun setupScanningStoppedState() {
        mutableState.value = ScanningStopped
    }

    fun setupScanError(message: String?) {
        viewModelScope.launch {
            // A null message becomes an empty string, so ScanError always gets non-null text.
            mutableState.value = ScanError(message ?: "")
        }
    }

    fun setupCancelDialog() {
        // Both texts are read from the string provider on each call.
        mutableState.value = ShowCancelDialog(
            title = stringProvider.getCancelDialogTitle(),
            subtitle = stringProvider.getCancelDialogSubtitle(),
        )
    }

    fun saveLastFrame(lastFrame: Image) {
        // The save is not awaited, so this method returns before the frame is stored.
        viewModelScope.launch {
            interactor.saveLastFrame(lastFrame)
        }
    }

    fun clearLastFrameCache(){
        viewModelScope.launch {
            interactor.clearLastFrameCache()
        }
    }

    fun navigateBack() {
        // The cache clear is only launched, so routing happens without waiting for it to finish;
        // the same holds below.
        clearLastFrameCache()
        interactor.routBack()
    }

    fun routPassportRegistrationScanDescription() {
        clearLastFrameCache()
        interactor.routPassportRegistrationScanDescription()
    }
}
