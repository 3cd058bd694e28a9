package com.seldevex.dap.mobile.uikit.utils.compose

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Applies this constant as a dp height on top of the given modifier.
infix fun ComposeConstants.heightModifier(modifier: Modifier) = modifier.height(this.value.dp)

/**
 * Height helpers for dividers and placeholders: the constant as a dp height on top of the given
 * modifier.
 */
object DividerSizingModifier {
    fun sized(size: ComposeConstants, modifier: Modifier = Modifier): Modifier = size heightModifier modifier

    fun sizeDivider(size: ComposeConstants, modifier: Modifier = Modifier): Modifier = size heightModifier modifier
}
