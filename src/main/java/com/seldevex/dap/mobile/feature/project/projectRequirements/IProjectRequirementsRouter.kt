/*
 * Navigation contract for going back, back with success, or to main.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements

interface IProjectRequirementsRouter {

    fun routBack()

    fun routBackWithSuccess()

    fun routMain()
}
