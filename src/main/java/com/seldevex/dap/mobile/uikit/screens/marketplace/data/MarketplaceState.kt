/*
 * Two screen states, Full and Empty, each tagged with its own name.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplace.data

enum class MarketplaceState(val tag: String = "") {

    Full("Full"),
    Empty("Empty"),
}
