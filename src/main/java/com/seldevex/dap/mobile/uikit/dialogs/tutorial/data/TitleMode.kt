/*
 * Two-value title setting, kept in TutorialsData.mode, which defaults to Default.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial.data

enum class TitleMode {
    Default,
    ItemsTitle,
}
