/*
 * Passes every navigation request from the scan screen unchanged to the injected router. The
 * interactor keeps no state; the router decides how each exit is carried out.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.feature.components.qrCodeScan.IQRCodeScanInteractor
import com.seldevex.dap.mobile.feature.components.qrCodeScan.IQRCodeScanRouter
import javax.inject.Inject

/**
 * Dagger supplies the router; QRCodeScanRouterModule binds IQRCodeScanRouter to a QRCodeScanRouter
 * that wraps the scan activity.
 */
class QRCodeScanInteractor @Inject constructor(
    private val router: IQRCodeScanRouter
) : IQRCodeScanInteractor {
    override fun navigateBack() {
        router.routBack()
    }

    override fun navigateBackResult(workType: WorkType, vacancyId: Int, code: String) {
        router.routBackResult(workType, vacancyId, code)
    }

    override fun navigateSettings(result: ActivityResultLauncher<Intent>) {
        router.routSettings(result)
    }

    override fun navigateBackPermission(workType: WorkType, vacancyId: Int) {
        return router.routBackPermission(workType, vacancyId)
    }
}
