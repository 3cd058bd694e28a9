package com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.data

/**
 * Title of the about screen and the version text under its links. Defaults let the screen render
 * before the real item is set.
 */
data class AboutVentraScreenViewModelItem(
    val title: String = "",
    val version: String = "",
)
