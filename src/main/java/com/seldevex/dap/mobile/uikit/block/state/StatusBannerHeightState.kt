/*
 * Two-value enum naming a Small and a Normal banner height.
 */
package com.seldevex.dap.mobile.uikit.block.state

enum class StatusBannerHeightState {
    Small, Normal
}
