/*
 * Serializable chip data: text, a ChipsState defaulting to Text, an icon string, and an optional
 * local icon and colours. These optional fields default to null.
 */
package com.seldevex.dap.mobile.uikit.block.data

import com.seldevex.dap.mobile.uikit.block.state.ChipsState

import java.io.Serializable

data class ChipsItem(
    val id: Int = 0,
    val text: String = "",
    val state: ChipsState = ChipsState.Text,
    val icon: String = "",
    val localIcon: Int? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
) : Serializable
