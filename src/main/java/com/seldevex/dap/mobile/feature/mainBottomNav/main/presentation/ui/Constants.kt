package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

/**
 * Keys of the launching intent's extras that the catalog destination reads.
 */
object Constants {
    const val SCREEN_NAME = "screen_name"
}
