package com.seldevex.dap.mobile.feature.actions.presentation.view.data

/**
 * Texts of the actions screen. The default lets the screen render before the real item is set.
 */
data class ActionsScreenItem(
    val title: String = "",
)
