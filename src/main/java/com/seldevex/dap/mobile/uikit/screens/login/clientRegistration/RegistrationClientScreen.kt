/*
 * Shows a full-screen white page with a close bar at the top, a centred message and a borderless
 * button at the bottom, all texts taken from item. The close icon, the system back gesture and the
 * button lead out through the two callbacks. A coroutine started when the screen is composed calls
 * navigateRegistration by itself after item.delay, so registration is reached even without a tap.
 */
package com.seldevex.dap.mobile.uikit.screens.login.clientRegistration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.login.clientRegistration.data.RegistrationClientInfo
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import kotlinx.coroutines.delay

@Composable
fun RegistrationClientScreen(
    item: RegistrationClientInfo,
    navigateBack: () -> Unit,
    navigateRegistration: () -> Unit,
) {
    // ContextCompat.getColor resolves the resource to a packed ARGB Int, which Color(Int) below
    // turns into a Compose color.
    val whiteBackground = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)

    // Box stacks its children in the same area, so each child's own align picks its spot.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(color = Color(whiteBackground))
            .testTag("RegistrationClientScreen"),
        contentAlignment = Alignment.TopStart,
    ) {
        // This child has no align, so it sits at the box's TopStart.
        NavigationBar(
            leadingState = NavigationBarState.DefaultClose,
            onLeadingClick = navigateBack,
        )

        // The text is centred in the whole screen, not below the bar, so very long text can run
        // under the bar or the button.
        TextContent(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Center)
                .padding(ComposeConstants.Value32.value.dp)
                .testTag("RegistrationText"),
            alignState = AlignState.Center,
            text = item.text,
            color = textColor,
        )

        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A tap navigates at once, without waiting for the delay.
            BorderlessButton(
                modifier = Modifier.padding(ComposeConstants.Value16.value.dp),
                title = item.button,
                state = ButtonState.Normal,
            ) { navigateRegistration() }
        }
    }

    // Move on to registration on its own once the configured delay has passed.
    LaunchedEffect(Unit) {
        // Because the key is Unit, the wait starts once on entry and is not restarted when item
        // changes. It is cancelled if the screen leaves composition first, and a zero or negative
        // value does not wait.
        delay(item.delay)
        navigateRegistration()
    }

    // Enabled is always true, so system back never falls through to an outer handler and goes to
    // navigateBack, as the close icon does.
    BackHandler(true) {
        navigateBack()
    }
}
