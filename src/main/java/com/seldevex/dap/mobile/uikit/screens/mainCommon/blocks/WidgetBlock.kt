/*
 * Wraps one widget item in a white rounded card and picks the block composable that matches the
 * item's concrete WidgetItem subtype. The caller's item-level handlers are wrapped into lambdas
 * bound to this widget, so every event reports back with the same instance. Only the
 * WidgetDocumentSnilsItem branch receives the boolean state and the onSnilsInput, onSnilsAction
 * and onSnilsCancel handlers. WidgetCloseImage is a separate close icon with no tap feedback.
 */
package com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetDocumentItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetDocumentSnilsItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetInfoItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetTaskItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetWithdrawItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Only widget, onWidgetClick and onWidgetClose are required. The other handlers default to no-ops,
 * so an event whose handler the caller leaves out does nothing.
 */
@Composable
fun WidgetBlock(
    widget: WidgetItem,
    onWidgetClick: (WidgetItem) -> Unit,
    onWidgetClose: (WidgetItem) -> Unit,
    onWidgetAction: (WidgetItem) -> Unit = { _ -> },
    state: MutableState<Boolean> = mutableStateOf(false),
    onSnilsInput: (String) -> Unit = { _ -> },
    onSnilsAction: () -> Unit = {},
    onSnilsCancel: () -> Unit = {},
    onTaskClick: (WidgetItem) -> Unit = { _ -> },
    onTaskDismiss: (WidgetItem) -> Unit = { _ -> }
) {
    // The corner radius and the outer padding both use Value16, so changing that constant changes
    // both.
    val cornerRadius = ComposeConstants.Value16.value.dp
    val padding16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp

    // Task widgets and documents with an additional button draw their own bottom spacing
    val paddingBottom = if (widget is WidgetTaskItem ||
        (widget is WidgetDocumentItem && widget.buttonAdditional.isNotEmpty())
    ) {
        // For example, a WidgetDocumentItem with an empty buttonAdditional takes the 16dp branch
        // below, while one with a non-empty buttonAdditional gets 0dp here.
        ComposeConstants.Value0.value.dp
    } else {
        padding16
    }

    // The order of the modifiers matters. The first padding is a margin outside the white
    // background, and the last padding is inner spacing: 16 at the start, 12 at the top and end,
    // and the computed bottom value.
    val modifier = Modifier
        .padding(padding16)
        .background(Color.White, RoundedCornerShape(cornerRadius))
        .fillMaxWidth()
        .padding(padding16, padding12, padding12, bottom = paddingBottom)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The arguments to each child block are positional, so their order must match that block's
        // parameter list. For example, the task block receives the handlers as click, action, task
        // click, close and dismiss.
        when (widget) {
            is WidgetDocumentItem -> WidgetDocumentBlock(widget,
                { onWidgetClick(widget) },
                { onWidgetAction(widget) },
                { onWidgetClose(widget) })

            is WidgetDocumentSnilsItem -> WidgetDocumentSnilsBlock(widget,
                state,
                onSnilsCancel,
                onSnilsAction,
                { item -> onSnilsInput(item) },
                { onWidgetClick(widget) },
                { onWidgetClose(widget) },
                { onWidgetAction(widget) })

            is WidgetTaskItem -> WidgetTaskBlock(widget,
                { onWidgetClick(widget) },
                { onWidgetAction(widget) },
                { onTaskClick(widget) },
                { onWidgetClose(widget) },
                { onTaskDismiss(widget) })

            is WidgetInfoItem -> WidgetInformationBlock(widget,
                { onWidgetClick(widget) },
                { onWidgetClose(widget) })

            is WidgetWithdrawItem -> WidgetWithdrawBlock(widget,
                { onWidgetClick(widget) },
                { onWidgetAction(widget) },
                { onWidgetClose(widget) })
        }
    }
}

/**
 * The 12dp start padding comes before clickable, so it sits outside the tappable area rather than
 * enlarging it.
 */
@Composable
fun WidgetCloseImage(
    modifier: Modifier = Modifier,
    tint: Color = Color(ContextCompat.getColor(LocalContext.current, R.color.color_black_100)),
    navigationClose: () -> Unit
) {
    val padding = ComposeConstants.Value12.value.dp
    // The interaction source is remembered and indication is null, so a tap shows no ripple or
    // other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier
        .padding(start = padding)
        .clickable(interactionSource = interactionSource,
            indication = null,
            onClick = { navigationClose() }),
        contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_sheets),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
