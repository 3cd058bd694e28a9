/*
 * Holds a banner's text and state, with Blocker as the default state.
 */
package com.seldevex.dap.mobile.uikit.block.data

import com.seldevex.dap.mobile.uikit.block.state.StatusBannerState

import java.io.Serializable

data class StatusBannerItem(
    val text: String = "",
    val state: StatusBannerState = StatusBannerState.Blocker,
): Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var action: () -> Unit = {}
}
