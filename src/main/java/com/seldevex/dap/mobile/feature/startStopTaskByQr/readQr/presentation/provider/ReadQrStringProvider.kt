/*
 * Supplies localized texts for the QR-reading screen from Android string resources.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.provider

import javax.inject.Inject

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.data.ReadQrViewModelItem

class ReadQrStringProvider @Inject constructor(
    private val context: Context,
) {
    /**
     * Each call reads all seven strings again and builds a fresh ReadQrViewModelItem.
     */
    fun getItem(): ReadQrViewModelItem {
        return ReadQrViewModelItem(
            title = context.getString(R.string.scan_qrCode_title),
            info = context.getString(R.string.start_stop_task_info),
            orLabel = context.getString(R.string.start_stop_task_enter_or),
            inputHint = context.getString(R.string.start_stop_task_enter_code_hint),
            cameraPermissionInfo = context.getString(R.string.give_access_to_camera_info),
            cameraPermissionButton = context.getString(R.string.give_access_to_camera_button),
            errorScanQr = context.getString(R.string.stop_task_scan_qr_error),
        )
    }

    /**
     * These two strings are resolved once at construction, so they keep the locale that was in
     * effect when the provider was created. The interactor wraps them in error results.
     */
    val errorQrExpired: String = context.getString(R.string.scan_qr_expired_error)
    val errorQrTaskStopped: String = context.getString(R.string.scan_qr_task_stopped_error)
}
