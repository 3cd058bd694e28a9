/*
 * Navigation contract that lets the project settings screen go back.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings

interface IProjectSettingsRouter {
    fun routBack()
}
