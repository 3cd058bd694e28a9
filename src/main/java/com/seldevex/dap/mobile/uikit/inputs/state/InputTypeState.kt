/*
 * Enum giving each numeric id a text size in sp and an icon size in dp, both defaulting to
 * ComposeConstants.Value16.
 */
package com.seldevex.dap.mobile.uikit.inputs.state

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

enum class InputTypeState(
    val id: Int,
    val textSize: TextUnit = ComposeConstants.Value16.value.sp,
    val iconSize: Dp = Dp(ComposeConstants.Value16.value)
) {
    Default(0),
    /**
     * Only the text size is overridden here.
     */
    Search(1, ComposeConstants.Value14.value.sp),
    /**
     * The named argument skips textSize, so Card keeps the default text size.
     */
    Card(2, iconSize = Dp(ComposeConstants.Value24.value));

    companion object
}
