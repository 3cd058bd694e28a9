/*
 * Lists the screen exits that the interactor delegates: a plain finish, a finish carrying the work
 * type and vacancy id, a finish with a code, or a settings launch.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType

interface IQRCodeScanRouter {
    fun routBack()
    fun routBackPermission(workType: WorkType, vacancyId: Int)
    fun routBackResult(workType: WorkType, vacancyId: Int, code: String)
    fun routSettings(result: ActivityResultLauncher<Intent>)
}
