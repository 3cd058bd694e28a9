/*
 * Implements the force-update router around a launch activity; its body holds only an empty
 * companion object.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.router

import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRouter
import com.seldevex.dap.mobile.feature.launch.LaunchActivity

class ForceUpdateRouter(
    private val activity: LaunchActivity
) : IForceUpdateRouter {

    companion object
}
