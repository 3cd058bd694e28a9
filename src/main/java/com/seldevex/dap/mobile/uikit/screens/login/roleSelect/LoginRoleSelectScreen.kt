/*
 * Renders a full-screen login role choice on top of a splash screen and passes each user choice to
 * a navigation callback supplied by the caller. A window-size check sets one compact flag per
 * layout pass, and every padding below reads that flag. A tap on the top strip goes to client
 * login, the bottom button goes to employee login, and a link in the agreement text opens a web
 * page. The system back action is taken over at the end.
 */
package com.seldevex.dap.mobile.uikit.screens.login.roleSelect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.launch.splash.SplashScreen
import com.seldevex.dap.mobile.uikit.screens.login.roleSelect.data.LoginRoleSelectInfo
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.compose.WindowType
import com.seldevex.dap.mobile.uikit.utils.compose.rememberWindowSize
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * All shown strings come from item, splashVisible is passed unchanged to SplashScreen, and
 * navigateWeb receives the tapped URL plus a browser title.
 */
@Composable
fun LoginRoleSelectScreen(
    item: LoginRoleSelectInfo,
    splashVisible: Boolean,
    navigateEmployee: () -> Unit,
    navigateClient: () -> Unit,
    navigateBack: () -> Unit,
    navigateWeb: (String, String) -> Unit,
) {
    // Both values read the same color resource as an ARGB Int, so editing that resource recolors
    // the top label, the button text and the agreement text together.
    val textColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    // BoxWithConstraints provides maxHeight and maxWidth for the size check, and its children
    // stack, so later children draw over earlier ones.
    BoxWithConstraints(modifier = Modifier.fillMaxSize().testTag("loginRoleSelectScreen")) {
        // True when the height class is Compact or CompactMedium; in that case the top label gets
        // 8dp padding instead of 16dp.
        val mediumIsHeightCompact = rememberWindowSize(maxHeight, maxWidth).let { state ->
            state.heightInfo is WindowType.Compact || state.heightInfo is WindowType.CompactMedium
        }

        // Composed first so both columns below are drawn above it.
        SplashScreen(splashVisible)

        // The whole full-width top column is the tap target, indication = null removes the ripple,
        // and the remembered interaction source is kept across recompositions.
        Column(
            modifier =
            Modifier
                .statusBars()
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .testTag("loginAsClient")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    navigateClient.invoke()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextContent(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Start)
                    .padding(
                        if (mediumIsHeightCompact) ComposeConstants.Value8.value.dp
                        else ComposeConstants.Value16.value.dp
                    ),
                textState = TextState.DefaultMedium,
                textAlignment = AlignState.Start,
                text = item.clientLogin,
                textColor = textColor,
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Compact padding is 8dp start and end with 12dp bottom; otherwise it is 16dp, 16dp
            // and 24dp.
            ActiveButton(
                modifier = Modifier.padding(
                    start = if (mediumIsHeightCompact) ComposeConstants.Value8.value.dp
                    else ComposeConstants.Value16.value.dp,
                    end = if (mediumIsHeightCompact) ComposeConstants.Value8.value.dp
                    else ComposeConstants.Value16.value.dp,
                    bottom = if (mediumIsHeightCompact) ComposeConstants.Value12.value.dp
                    else ComposeConstants.Value24.value.dp
                ),
                title = item.employeeLoginTitle,
                buttonState = ButtonState.BigLightBlack,
                onButtonClick = { navigateEmployee.invoke() },
                textColor = textColor,
                testTag = "loginAsExecutor"
            )
            // Only item.agreementLink is marked as a link, and a tap on it passes its url together
            // with agreementBrowserTitle to navigateWeb. Bottom padding is 20dp when compact and
            // 52dp otherwise, which keeps the text clear of the screen edge.
            TextContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (mediumIsHeightCompact) ComposeConstants.Value8.value.dp
                        else ComposeConstants.Value16.value.dp,
                        end = if (mediumIsHeightCompact) ComposeConstants.Value8.value.dp
                        else ComposeConstants.Value16.value.dp,
                        bottom = if (mediumIsHeightCompact) ComposeConstants.Value20.value.dp
                        else ComposeConstants.Value52.value.dp
                    ),
                textAlignment = AlignState.Center,
                textState = TextState.XSmall,
                text = item.agreementDescription,
                textColor = whiteColor,
                links = arrayListOf(item.agreementLink),
                enableLinks = true,
                onResult = { url -> navigateWeb.invoke(url, item.agreementBrowserTitle) },
            )
        }
    }

    // Always enabled, so the system back gesture runs navigateBack instead of the default back
    // behaviour for as long as this screen is composed.
    BackHandler(enabled = true) { navigateBack.invoke() }
}
