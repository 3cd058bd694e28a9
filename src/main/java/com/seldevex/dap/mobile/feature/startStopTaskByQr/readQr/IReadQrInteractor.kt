/*
 * Declares what the QR-reading screen can ask of its interactor: turn a QR identifier and code
 * into a result entity, go back, open settings, and build analytics parameters.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeInfoNetworkEntity

interface IReadQrInteractor {

    suspend fun getQrCodeInfo(navController: NavController, uuidQr: String, code: String): QRCodeInfoNetworkEntity

    fun navigateBack()

    fun navigateSettings(result: ActivityResultLauncher<Intent>)

    fun getUserIdEventParams(): Map<String, String>
}
