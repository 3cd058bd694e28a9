/*
 * Shows ServerErrorDialog in a full-size box filled with the color_white_solid resource colour,
 * with the statusBars() modifier applied first. The visible flag is passed as the dialog's
 * startTimer. The timerAction callback is wrapped in a new lambda, and action and actionContacts
 * pass through unchanged.
 */
package com.seldevex.dap.mobile.uikit.screens.launch.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.error.ServerErrorDialog
import com.seldevex.dap.mobile.uikit.dialogs.error.state.ServerErrorState
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
fun ErrorScreen(
    state: ServerErrorState,
    visible: Boolean,
    timerAction: () -> Unit,
    action: () -> Unit,
    actionContacts: () -> Unit
) {

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(ContextCompat.getColor(LocalContext.current, R.color.color_white_solid))),
        contentAlignment = Alignment.TopStart
    ) {
        // Because of the wrapping lambda, the dialog gets a new actionTimer instance on every
        // recomposition.
        ServerErrorDialog(startTimer = visible, state = state, actionTimer = { timerAction() }, action = action, actionContacts = actionContacts)
    }
}
