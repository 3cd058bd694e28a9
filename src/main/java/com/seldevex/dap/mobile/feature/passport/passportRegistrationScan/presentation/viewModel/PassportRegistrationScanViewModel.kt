/*
 * Drives the passport registration-page scan screen by publishing one state at a time through a
 * LiveData that the screen observes. The scanner hands each recognition result to
 * onPassportDataCaptured. That method asks the interactor to process it and, on success, saves the
 * data, logs analytics and moves to the success dialog. Analytics events mark scan start, screen
 * show and success. Both navigation methods clear the cached last frame before routing through the
 * interactor.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel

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
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanInteractor
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates.RecognizedRegistrationDataSuccess
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.domain.entity.useCaseStates.RegistrationDataEmpty
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.stringProvider.PassportRegistrationScanStringProvider

class PassportRegistrationScanViewModel @Inject constructor(
    private val interactor: IPassportRegistrationScanInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: PassportRegistrationScanStringProvider,
) : BaseViewModel() {

    /**
     * Only this view model writes the state. The writes use value, so they must run on the main
     * thread, which is where viewModelScope coroutines run by default.
     */
    private val _state = MutableLiveData<PassportRegistrationScanViewModelState>()
    val state: LiveData<PassportRegistrationScanViewModelState>
        get() = _state

    /**
     * Logs analytics only and leaves the state unchanged, so the screen must call
     * setupScanningStartedState on its own.
     */
    fun startScan() {
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_REGISTRATION_PAGE_SCAN,
            EventType.Start
        )
    }

    fun setupInitState() {
        _state.value = InitState
    }

    fun setupReadyToScanState() {
        analytics.uiEvent(
            RemoteScreenType.PASSPORT_PHOTO_REGISTRATION_PAGE_SCAN,
            EventType.Show
        )
        _state.value = ReadyToScanState
    }

    fun onPassportDataCaptured(result: IdResult) {
        viewModelScope.launch {
            // The processed result picks the next state: empty registration data leads to an
            // error, and recognized data leads to the save path.
            val recognizedState = interactor.processData(result)
            when (recognizedState) {
                RegistrationDataEmpty -> {
                    _state.value = ScanError(message = "Registration data empty.")
                }

                is RecognizedRegistrationDataSuccess -> {
                    // Set before the save, so an active observer receives ScanningStopped even
                    // though the success dialog replaces it afterwards.
                    _state.value = ScanningStopped
                    interactor.saveRegistrationData(recognizedState.data)
                    analytics.uiEvent(
                        RemoteScreenType.PASSPORT_PHOTO_REGISTRATION_PAGE_SUCCESS,
                        EventType.Show
                    )
                    // Reached only after saveRegistrationData returns and the success analytics
                    // event has been logged.
                    _state.value = SaveDataSuccessDialog
                }
            }
        }
    }

    fun recognizedDataFailed() {
        viewModelScope.launch {
            interactor.recognizedDataFailed()
            _state.value = SaveDataSuccessDialog
        }
    }

    fun setupScanningStartedState() {
        _state.value = ScanningStart
    }

    fun setupScanningStoppedState() {
        _state.value = ScanningStopped
    }

    /**
     * A null message becomes an empty string, so ScanError always gets non-null text.
     */
    fun setupScanError(message: String?) {
        viewModelScope.launch {
            _state.value = ScanError(message = message ?: "")
        }
    }

    /**
     * Title and subtitle are read from the string provider each time the dialog is requested.
     */
    fun setupCancelDialog() {
        _state.value = ShowCancelDialog(
            title = stringProvider.cancelDialogTitle,
            subtitle = stringProvider.cancelDialogSubtitle
        )
    }

    /**
     * Runs without waiting, so the caller is not told when the frame has been stored.
     */
    fun saveLastFrame(lastFrame: Image) {
        viewModelScope.launch {
            interactor.saveLastFrame(lastFrame)
        }
    }

    fun clearLastFrameCache() {
        viewModelScope.launch {
            interactor.clearLastFrameCache()
        }
    }

    /**
     * clearLastFrameCache only launches a coroutine and returns at once, so routing can start
     * before the cache is actually cleared.
     */
    fun routSelfie() {
        clearLastFrameCache()
        interactor.routSelfie()
    }

    fun navigateBack() {
        clearLastFrameCache()
        interactor.routBack()
    }

}
