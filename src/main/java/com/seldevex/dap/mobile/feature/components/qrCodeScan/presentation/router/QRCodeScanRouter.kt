/*
 * Performs the scan screen's exits on the wrapped activity. Each back route finishes the activity;
 * the result routes first attach an Intent of extras under a custom result code. The settings
 * route opens this app's system details page.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.qrCodeScan.IQRCodeScanRouter

class QRCodeScanRouter(
    private val activity: BaseActivity
) : IQRCodeScanRouter {
    /**
     * No result is set, so the caller receives RESULT_CANCELED.
     */
    override fun routBack() {
        activity.finish()
    }

    override fun routBackResult(workType: WorkType, vacancyId: Int, code: String) {
        val intent = Intent()

        // The caller must read these exact keys; the work type is sent as its value property, not
        // as the enum.
        intent.putExtra("qrCode", code)
        intent.putExtra("work_type", workType.value)
        intent.putExtra("vacancyId", vacancyId)

        // -3 differs from RESULT_OK (-1), RESULT_CANCELED (0) and the permission route's -4, so
        // the caller can tell these outcomes apart.
        activity.setResult(-3, intent)
        activity.finish()
    }

    override fun routBackPermission(workType: WorkType, vacancyId: Int) {
        val intent = Intent()

        intent.putExtra("work_type", workType.value)
        intent.putExtra("vacancyId", vacancyId)

        activity.setResult(-4, intent)
        activity.finish()
    }

    override fun routSettings(result: ActivityResultLauncher<Intent>) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The resulting URI is package:<this app's package name>, which points the
        // details-settings action at this app.
        val uri: Uri = Uri.fromParts("package", activity.packageName, null)

        intent.setData(uri)
        // The intent goes to BaseActivity.launchWithResult together with the launcher the caller
        // supplies.
        activity.launchWithResult(result, intent)
    }
}
