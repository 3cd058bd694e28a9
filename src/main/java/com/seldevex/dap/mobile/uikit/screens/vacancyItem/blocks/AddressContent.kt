/*
 * Draws an address block: a title, a tappable one-line address row, a thin divider, then a
 * one-line number row in a copy state. Both rows share the same minimum height and pass their taps
 * to the caller's callbacks. The composable holds no state of its own and only lays out what it is
 * given.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyItem.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value0
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value1
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value12
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value16
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value24
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value44
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants.Value8

@Composable
fun AddressContent(
    title: String,
    address: String,
    number: String,
    actionAddress: () -> Unit,
    actionCopy: () -> Unit
) {
    // Both colors are read from resources as ARGB ints through the current context. The black-100
    // one tints the title and the black-20 one fills the divider.
    val colorBlack100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val colorBlack20 = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)

    // Column returns Unit, so returning it only ends the composable.
    return Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title stretches across the full width with padding on every side, which sets it
        // apart from the rows below.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dp(Value16.value),
                    top = Dp(Value24.value),
                    end = Dp(Value16.value),
                    bottom = Dp(Value8.value),
                ),
            style = TextState.SiriusButtonsXSmall,
            text = title,
            color = colorBlack100
        )

        // The address row is in Info state and cut to one line; tapping it runs actionAddress.
        Rows(modifier = Modifier,
            item = RowsItem(
                textState = TextState.Default,
                text = address,
                state = RowsState.Info,
                maxLines = 1
            ),
        minHeight = Dp(Value44.value),
        action = actionAddress)

        // The background is drawn before the start padding is applied, and a Spacer has no
        // content, so the divider line spans the full width.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dp(Value1.value))
                .background(Color(colorBlack20))
                .padding(start = Dp(Value16.value))
        )

        // The number row is in Copy state; tapping it runs actionCopy, which leaves any copying to
        // the caller.
        Rows(modifier = Modifier,
            item = RowsItem(
                textState = TextState.XSmall,
                text = number,
                state = RowsState.Copy,
                maxLines = 1
            ),
            minHeight = Dp(Value44.value),
            action = actionCopy)
    }
}
