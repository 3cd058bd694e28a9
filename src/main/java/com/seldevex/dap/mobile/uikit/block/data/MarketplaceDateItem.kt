package com.seldevex.dap.mobile.uikit.block.data

/**
 * Date header of a group of marketplace offers.
 */
data class MarketplaceDateItem(val title: String = "")
