/*
 * Carries the title, text, tutorial text and state for a block, with empty strings and Default as
 * defaults.
 */
package com.seldevex.dap.mobile.uikit.block.data

import com.seldevex.dap.mobile.uikit.block.state.StateBlockState

import java.io.Serializable

data class StateBlockItem(
    val title: String = "",
    val text: String = "",
    val tutorial: String = "",
    val state: StateBlockState = StateBlockState.Default
): Serializable{

}
