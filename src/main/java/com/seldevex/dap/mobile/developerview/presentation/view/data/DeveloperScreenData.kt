/*
 * Carries one string, named button, for the developer screen.
 */
package com.seldevex.dap.mobile.developerview.presentation.view.data

data class DeveloperScreenData(
    val button: String
)
