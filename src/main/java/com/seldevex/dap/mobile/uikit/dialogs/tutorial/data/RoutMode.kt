/*
 * Two-value routing setting, kept in TutorialsData.routMode, which defaults to Default.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.data

enum class RoutMode {
    Default,
    HostController,
}
