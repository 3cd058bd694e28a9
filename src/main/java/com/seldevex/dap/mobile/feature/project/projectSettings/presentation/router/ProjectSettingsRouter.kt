/*
 * Leaves the project settings screen by popping the back stack of the activity's main navigation
 * controller.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings.presentation.router

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsRouter
import com.seldevex.dap.mobile.helpers.extensions.mainNavController

class ProjectSettingsRouter(private val activity: ActivityMainPersonal) :
    IProjectSettingsRouter {

    override fun routBack() {
        // The Boolean result of popBackStack is ignored.
        activity.mainNavController().popBackStack()
    }
}
