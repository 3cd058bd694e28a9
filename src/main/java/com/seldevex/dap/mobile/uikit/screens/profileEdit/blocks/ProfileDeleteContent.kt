/*
 * Draws the delete area of a profile edit screen, choosing its content from the current
 * ProfileEditDeleteState. Default draws nothing, NeedDelete draws a red delete button, and Deleted
 * draws an info notice with a support button below it. Because deleteState.value is read during
 * composition, the block recomposes whenever that State changes. Clicks go to the caller's
 * navigation lambdas, and this code changes no state itself.
 */
package com.seldevex.dap.mobile.uikit.screens.profileEdit.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditDeleteState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ProfileDeleteContent(deleteButton: String, deleteText: String, supportButton: String, deleteState: State<ProfileEditDeleteState>, navigationDelete: () -> Unit, navigationSupport: () -> Unit) {
    // Horizontal padding from ComposeConstants.Value16, applied only around the notice text. Its
    // vertical padding is set to zero.
    val padding: Dp = ComposeConstants.Value16.value.dp
    // Resolves the color resource through the current Context into an Int, which TextContent takes
    // as its textColor.
    val colorBlack: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (deleteState.value) {
            // Leaves the Column empty, so the block takes no space in this state.
            ProfileEditDeleteState.Default -> {}
            ProfileEditDeleteState.NeedDelete -> {
                BorderlessButton(text = deleteButton, buttonState = ButtonState.NormalRed, onClick = navigationDelete)
            }
            // The notice and the support button are placed one after the other in the Column, so
            // the button appears under the text.
            ProfileEditDeleteState.Deleted -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding, vertical = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    TextContent(
                        textState = TextState.XSmall,
                        iconState = IconState.Info,
                        text = deleteText,
                        textColor = colorBlack
                    )
                }
                // This button sits outside the padded Box, so it takes no horizontal padding from
                // it. Its click calls navigationSupport.
                BorderlessButton(
                    text = supportButton,
                    buttonState = ButtonState.Normal,
                    onClick = navigationSupport
                )
            }
        }
    }
}
