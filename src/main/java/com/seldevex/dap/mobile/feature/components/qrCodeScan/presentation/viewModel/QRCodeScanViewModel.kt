/*
 * Drives the QR code scan screen by publishing the screen content and the scanner's starting mode
 * through one LiveData, and passes each navigation request straight to the interactor. The caller
 * first calls setupData with the camera permission result, and observers then get SetupData
 * followed by SetupState. The navigation methods keep no state and never write to the state
 * stream.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.qrCodeScan.IQRCodeScanInteractor
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.provider.QRCodeScanStringProvider
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState
import javax.inject.Inject

class QRCodeScanViewModel @Inject constructor(
    private val interactor: IQRCodeScanInteractor,
    private val stringProvider: QRCodeScanStringProvider,
) : BaseViewModel() {

    /**
     * Holds no value until setupData runs, so observers get nothing before then; this class never
     * assigns EmptyState.
     */
    private val _state: MutableLiveData<QRCodeScanViewModelState> = MutableLiveData()
    val state: LiveData<QRCodeScanViewModelState> = _state


    /**
     * The screen item is set before the scan state, so observers get the content before the
     * scanner state changes. Without the camera permission the state stays on the permission.
     */
    fun setupData(isPermissionGranted: Boolean) {
        launch(viewModelScope) {
            // Both writes use value rather than postValue, so an observer receives each one in
            // turn; posted values can be merged, and then only SetupState would arrive.
            _state.value = QRCodeScanViewModelState.SetupData(stringProvider.getItem())
            _state.value = QRCodeScanViewModelState.SetupState(if (isPermissionGranted) ScanState.Scanning else ScanState.Permission)
        }
    }

    fun navigateBack() {
        interactor.navigateBack()
    }

    fun navigateBackResult(
        workType: WorkType,
        vacancyId: Int,
        code: String
    ) {
        interactor.navigateBackResult(workType = workType, vacancyId = vacancyId, code = code)
    }

    fun navigateSettings(result: ActivityResultLauncher<Intent>) {
        interactor.navigateSettings(result)
    }

    fun navigatePermission(workType: WorkType, vacancyId: Int) {
        interactor.navigateBackPermission(workType, vacancyId)
    }
}
