package com.seldevex.dap.mobile.feature.work.rate.presentation.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.work.rate.IRateRouter
import timber.log.Timber

/**
 * Exits of the rate flow.
 */
class RateRouter(private val activity: BaseActivity) : IRateRouter {

    /**
     * Returns to the existing bottom navigation and closes everything above it.
     */
    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
    }

    /**
     * Opens this app's system settings (to turn notifications on); start failures are only
     * logged.
     */
    override fun routSettingsBottomNav() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            try {
                activity.startActivity(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun routBack() {
        activity.finish()
    }
}
