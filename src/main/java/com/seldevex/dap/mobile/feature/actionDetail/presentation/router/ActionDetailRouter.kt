package com.seldevex.dap.mobile.feature.actionDetail.presentation.router

import android.content.Intent
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRouter

/**
 * Navigation of the action detail screen inside the hosting activity's NavHost.
 */
class ActionDetailRouter(private val activity: BaseActivity) : IActionDetailRouter {

    override fun routBack(navHostController: NavHostController) {
        navHostController.navigateUp()
    }

    /**
     * Opens the system share chooser with the link as plain text.
     */
    override fun shareAction(link: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        activity.startActivity(Intent.createChooser(sendIntent, null))
    }
}
