/*
 * Renders a white, elevated, rounded card that shows a transfer item's label, its formatted sum
 * and one button, drawn over a money image pinned to the top-right corner. The numeric sumValue
 * sets both the button's style and which callback it fires. A positive balance offers the
 * transfer-all action; zero or negative leads to tasks.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.blocks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Stateless: everything shown comes from item, and clicks are reported only through onClickAll or
 * onClickTasks.
 */
@Composable
fun WalletTransferAllBlock(item: TransferAllItem, onClickAll: () -> Unit, onClickTasks: () -> Unit) {
    // pdSmall serves as the vertical margin, the elevation and the gap above the button.
    val pdBig = ComposeConstants.Value16.value.dp
    val pdSmall = ComposeConstants.Value8.value.dp
    val pdRound = ComposeConstants.Value12.value.dp
    val cardSize = ComposeConstants.Value74.value.dp
 
    // Resolves the colour resource to an ARGB Int through the current context; both text lines use
    // it.
    val textColor = ContextCompat.getColor(
        LocalContext.current, R.color.color_black_140)
    // The test is strictly greater than zero, so 0.0 gives Small while 0.01 gives XSmallPurple.
    var buttonState =
        if (item.sumValue > 0.0) ButtonState.XSmallPurple else ButtonState.Small
    Surface(
        modifier = Modifier.padding(horizontal =pdBig, vertical = pdSmall),
        shape = RoundedCornerShape(pdRound),
        color = Color.White,
        elevation = pdSmall,
    ) {
        Box(Modifier.fillMaxWidth(), Alignment.TopStart) {
            // The image has an empty description and is drawn before the Column, so the texts and
            // button paint over it.
            Image(
                painter = painterResource(R.drawable.bxs_money),
                contentDescription = "",
                Modifier
                    .align(Alignment.TopEnd)
                    .height(cardSize)
            )
            Column(
                modifier = Modifier.padding(pdBig),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextContent(
                    Modifier.fillMaxWidth(),
                    TextState.SiriusTextFieldsMedium,
                    text = item.text,
                    color = textColor
                )
                TextContent(
                    Modifier.fillMaxWidth(),
                    TextState.SiriusH1,
                    text = item.sum,
                    color = textColor
                )
                ActiveButton(
                    Modifier,
                    Modifier.fillMaxWidth()
                        .padding(top = pdSmall),
                    item.button,
                    buttonState
                ) {
                    // This is the same test used for buttonState, so the button's style always
                    // matches the action it triggers.
                    if (item.sumValue > 0.0) {
                        onClickAll()
                    } else {
                        onClickTasks()
                    }
                }
            }
        }
    }
}
