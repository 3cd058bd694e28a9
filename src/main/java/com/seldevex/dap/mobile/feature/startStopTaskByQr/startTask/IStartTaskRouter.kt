/*
 * Navigation for the start/stop screens: going back, or finishing the flow.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask

import androidx.navigation.NavController

interface IStartTaskRouter {
    fun navigateBack(navController: NavController?)
    fun finishStartStopFlow()
}
