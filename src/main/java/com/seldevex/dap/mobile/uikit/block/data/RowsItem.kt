/*
 * Holds the data for one row in a block: its text, icon, links, style and row type. Every field
 * has a default, so a row can be built from only the fields it needs.
 */
package com.seldevex.dap.mobile.uikit.block.data

import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import java.io.Serializable

/**
 * maxLines defaults to Int.MAX_VALUE, so text has no line limit unless one is given.
 */
data class RowsItem(
    val id: Int = 0,
    val textState: TextState = TextState.SiriusButtonsMedium,
    val text: String = "",
    val textInfo: String = "",
    val state: RowsState = RowsState.Default,
    val icon: String = "",
    val localIcon: Int? = null,
    val links: List<String> = emptyList(),
    val link: String = "",
    val type: RowsItemType = RowsItemType.Default,
    val corners: Float = ComposeConstants.Value12.value,
    val maxLines: Int = Int.MAX_VALUE
): Serializable
