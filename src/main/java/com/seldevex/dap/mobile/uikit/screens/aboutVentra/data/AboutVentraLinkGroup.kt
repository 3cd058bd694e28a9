/*
 * Holds an index and a list of link items, both defaulting to zero and empty.
 */
package com.seldevex.dap.mobile.uikit.screens.aboutVentra.data

data class AboutVentraLinkGroup(
    val index: Int = 0,
    val links: List<AboutVentraLinkItem> = listOf(),
)
