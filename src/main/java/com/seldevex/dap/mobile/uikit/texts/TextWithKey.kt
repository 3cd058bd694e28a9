package com.seldevex.dap.mobile.uikit.texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState

/**
 * A [TextContent] for places (such as map info windows) whose text and colour come as plain values
 * rather than from a screen state.
 */
@Composable
fun TextWithKey(
    modifier: Modifier = Modifier,
    textState: TextState = TextState.Default,
    alignState: AlignState? = null,
    textValue: String?,
    textColor: Int? = null,
) {
    TextContent(
        modifier = modifier,
        state = textState,
        alignState = alignState,
        text = textValue,
        textColor = textColor,
    )
}
