package com.seldevex.dap.mobile.uikit.screens.outletSuggest.blocks

import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks.ExecutorSuggestInput

/**
 * Search field of the outlet suggest: reports the typed text to [changeValue] after [delay] ms
 * of no typing, and a tap on the field to [clickFocusListener].
 */
@Composable
fun OutletSuggestInput(
    hint: String,
    delay: Int = 300,
    changeValue: (String) -> Unit,
    clickFocusListener: () -> Unit,
) {
    ExecutorSuggestInput(
        hint = hint,
        delay = delay,
        actionSearch = changeValue,
        actionFocus = clickFocusListener,
    )
}
