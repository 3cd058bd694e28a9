/*
 * Draws a close icon inside a padded box that runs a caller-chosen click handler without a ripple
 * or any other press indication. The box has the test tag CloseButton so UI tests can find it.
 * Padding is applied before clickable, so the padding lies outside the tap target. The icon is
 * tinted with the given colour, which defaults to a colour resource read through the current
 * context.
 */
@file:JvmName("BaseSheetContentKt")

package com.seldevex.dap.mobile.uikit.sheets.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Close button
 */
@Composable
fun ButtonClose(
    modifier: Modifier,
    end: Dp = Dp(ComposeConstants.Value12.value),
    top: Dp = Dp(ComposeConstants.Value12.value),
    color: Color = Color(
        color = ContextCompat.getColor(
            LocalContext.current,
            R.color.color_black_100,
        ),
    ),
    action: (() -> Unit)? = null,
    // Other names the callers use for the click; the first non-null one wins.
    onClick: (() -> Unit)? = null,
    closeAction: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    clickAction: (() -> Unit)? = null,
) {
    // Handlers are checked in parameter order. For example, with action null and both onClick and
    // onClose set, onClick runs and onClose is ignored. If all five are null, a tap does nothing.
    val action: () -> Unit = action ?: onClick ?: closeAction ?: onClose ?: clickAction ?: {}
    // Remembering the source keeps one instance across recompositions instead of creating a new
    // one each time.
    val interactionSource = remember { MutableInteractionSource() }

    // The top and end padding both default to ComposeConstants.Value12, with its value converted
    // to Dp.
    Box(
        modifier = modifier
            .padding(
                top = top,
                end = end,
            )
            .testTag("CloseButton")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { action() },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image's own Center alignment overrides the box's TopStart contentAlignment.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_sheets),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(color),
        )
    }
}
