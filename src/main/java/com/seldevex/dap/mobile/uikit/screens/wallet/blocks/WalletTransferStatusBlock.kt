/*
 * Draws a rounded, tinted status card for a transfer, with an icon, a message and an optional
 * full-width button. The card's tint and icon both come from item.state: Pending gives blue with
 * the pending icon, Success gives green with the success icon, and any other state gives red with
 * the error icon. Pressing the button passes item.state back through onClick, so the caller
 * decides what to do for each status. All spacing comes from ComposeConstants values converted to
 * dp.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun WalletTransferStatusBlock(
    modifier: Modifier,
    item: TransferStatusItem,
    onClick: (TransferStatusState) -> Unit,
) {
    val dp16 = ComposeConstants.Value16.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp4 = ComposeConstants.Value4.value.dp
    val dp12 = ComposeConstants.Value12.value.dp
    val dp20 = ComposeConstants.Value20.value.dp

    // The text color is the same for every state; only the background and icon change.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    // The else branch catches every state other than Pending and Success, so any other state is
    // shown as an error.
    val background = when (item.state) {
        TransferStatusState.Pending -> ContextCompat.getColor(
            LocalContext.current,
            R.color.color_blue_10,
        )

        TransferStatusState.Success -> ContextCompat.getColor(
            LocalContext.current,
            R.color.color_green_10,
        )

        else -> ContextCompat.getColor(
            LocalContext.current,
            R.color.color_red_10,
        )
    }

    val iconRes = when (item.state) {
        TransferStatusState.Pending -> R.drawable.bxs_pending_status
        TransferStatusState.Success -> R.drawable.bxs_success_status
        else -> R.drawable.bxs_error_status
    }

    // Modifier order matters: the first padding (16dp sides, 8dp top and bottom) sits outside the
    // tinted background as a margin, and the later paddings inset the content 8dp at the sides and
    // top. The bottom gap comes from the Row's own bottom padding.
    Column(
        modifier = modifier
          .padding(horizontal = dp16, vertical = dp8)
          .background(Color(background), shape = RoundedCornerShape(dp12))
          .padding(horizontal = dp8)
          .padding(top = dp8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(bottom = dp8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting them.
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                  .padding(end = dp8)
                  .size(dp20),
                tint = Color.Unspecified,
            )

            // weight(1F) gives the text whatever width remains after the 20dp icon and its 8dp
            // gap.
            TextContent(
                modifier = Modifier
                  .fillMaxWidth()
                  .padding(top = dp4)
                  .weight(1F),
                textState = TextState.SiriusTextFieldsSmall,
                text = item.text,
                textColor = textColor
            )
        }

        // An empty button label hides the button entirely.
        if (item.button.isNotEmpty()) {
            ActiveButton(
                Modifier,
                Modifier.fillMaxWidth(),
                text = item.button,
                state = ButtonState.SmallWhite,
                onClick = { onClick.invoke(item.state) },
            )
        }
    }
}
