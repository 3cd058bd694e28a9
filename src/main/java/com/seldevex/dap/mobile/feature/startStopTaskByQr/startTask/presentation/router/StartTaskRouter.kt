package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.router

import androidx.navigation.NavController
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskRouter

class StartTaskRouter(private val activity: BaseActivity): IStartTaskRouter {

    override fun navigateBack(navController: NavController?) {
        // navigateUp() returns false when nothing is left to pop; finishing the activity then
        // exits the flow instead of doing nothing. Without a NavController the flow is exited too.
        if (navController?.navigateUp() != true) {
            activity.finish()
        }
    }

    override fun finishStartStopFlow() {
        activity.finish()
    }

}
