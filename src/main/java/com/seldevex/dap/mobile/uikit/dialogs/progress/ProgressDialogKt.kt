/*
 * Draws a full-screen progress indicator and wraps it in a Compose dialog that the user cannot
 * dismiss. ProgressContent fills its space with a translucent background and centres two
 * indicators of the same size. ProgressDialogContent puts that content inside a Dialog window.
 */
@file:JvmName("ProgressDialogKt")

package com.seldevex.dap.mobile.uikit.dialogs.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun ProgressContent(size: Dp = ComposeConstants.Value60.value.dp) {
    val progressColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val progressBackgroundColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_40)
    val dialogBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_70)
    val strokeWidth = ComposeConstants.Value4.value.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(dialogBackgroundColor))
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
        ) {
            // Determinate indicator fixed at progress 1f draws a complete ring in the background
            // color, forming a track behind the spinner.
            CircularProgressIndicator(
                progress = 1f,
                modifier = Modifier
                    .size(size)
                    .align(Alignment.Center),
                color = Color(progressBackgroundColor),
                strokeWidth = strokeWidth
            )
            // With no progress argument this indicator animates continuously, and it is drawn over
            // the track because it comes later in the Box.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(size)
                    .align(Alignment.Center),
                color = Color(progressColor),
                strokeWidth = strokeWidth
            )
        }
    }
}

@Composable
fun ProgressDialogContent() {
    Dialog(
        onDismissRequest = remember {
            { }
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        ProgressContent()
    }
}
