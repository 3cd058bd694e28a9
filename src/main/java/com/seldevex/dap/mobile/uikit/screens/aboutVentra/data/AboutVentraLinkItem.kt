/*
 * Holds one link's target string, name, event string, webview flag and row item, each with a
 * default so it can be built with no arguments.
 */
package com.seldevex.dap.mobile.uikit.screens.aboutVentra.data

import com.seldevex.dap.mobile.uikit.block.data.RowsItem

data class AboutVentraLinkItem(
    val link: String = "",
    val name: String = "",
    val event: String = "",
    val webview: Boolean = false,
    val row: RowsItem = RowsItem(),
)
