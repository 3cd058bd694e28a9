package com.seldevex.dap.mobile.uikit.navigationBar.data

/**
 * A text action at the end of the navigation bar.
 */
data class NavigationBarAction(
    val title: String,
    val onClick: () -> Unit,
)
