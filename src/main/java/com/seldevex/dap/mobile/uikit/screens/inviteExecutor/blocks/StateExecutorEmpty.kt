/*
 * Shows an empty state through EmptyBlock: the given icon and text, with a medium purple button in
 * the block's content slot that calls action. Only the caller's modifier reaches EmptyBlock, and
 * the button builds its own.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.blocks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun StateExecutorEmpty(
    modifier: Modifier,
    text: String,
    button: String,
    @DrawableRes icon: Int,
    action: () -> Unit
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding8 = ComposeConstants.Value8.value.dp
    val padding120 = ComposeConstants.Value120.value.dp

    // The bare false fills EmptyBlock's third parameter because it follows item in position, while
    // iconSize is set from the Value120 constant.
    EmptyBlock(
        modifier = modifier,
        item = EmptyBlockItem(text = text, localImage = icon),
        false,
        iconSize = padding120,
        content = {
            ActiveButton(
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .padding(top = padding8),
                Modifier.wrapContentWidth(),
                text = button,
                buttonState = ButtonState.MediumPurple,
                onClickListener = action,
            )
        }
    )
}
