/*
 * Declares the navigation a QR scan screen can request: leave, leave after a permission outcome,
 * return a scanned code, or open app settings.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType

interface IQRCodeScanInteractor {
    fun navigateBack()
    fun navigateBackPermission(workType: WorkType, vacancyId: Int)
    fun navigateBackResult(workType: WorkType, vacancyId: Int, code: String)
    fun navigateSettings(result: ActivityResultLauncher<Intent>)
}
