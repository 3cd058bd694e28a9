/*
 * Builds the Compose screen that shows a promo link from a PromoCodeScreenViewModel's state flows:
 * a top bar, a read-only link field, documents text, a text with a link, and one or two action
 * buttons. PromoCodeScreen owns the outer layout, back handling and top bar, then hands the same
 * view model to PromoCodeDefaultContent for the body. The screen navigates nowhere itself; each
 * tap is forwarded to one of the callback lambdas the caller supplies. Both composables collect
 * itemState separately, so a change to it recomposes both.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.viewModel.PromoCodeScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.inputs.Input
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Stacks the top bar above the body in a full-screen column; the bar's single info action calls
 * navigationFriends and its back arrow calls navigationBack.
 */
@Composable
internal fun PromoCodeScreen(
    viewModel: PromoCodeScreenViewModel,
    navigationBack: () -> Unit,
    navigationFriends: () -> Unit,
    navigationCopy: () -> Unit,
    navigationShare: () -> Unit,
    navigationShowMyBonus: () -> Unit
) {
    // collectAsState holds the latest itemState value and recomposes when it changes; only the bar
    // title is read from it here.
    val item by viewModel.itemState.collectAsState()
    // getColor returns a packed ARGB int, which Color(int) turns into a Compose color; it is read
    // again on every recomposition.
    val colorBackground = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    // The test tag lets UI tests locate the screen root.
    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(color = Color(colorBackground))
            .testTag("PromoCodeScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NavigationBar(
            state = NavigationBarState.Default, title = item.title,
            backButton = navigationBack,
            actions = listOf(
                MenuAction(
                    icon = R.drawable.ic_info,
                    action = navigationFriends
                )
            )
        )
        PromoCodeDefaultContent(
            model = viewModel,
            navigationCopy = navigationCopy,
            navigationShowMyBonus = navigationShowMyBonus,
            navigationShare = navigationShare
        )
    }

    // Enabled with true, this catches the system back gesture while the screen is composed and
    // routes it to navigationBack, the same callback as the bar's back arrow, so both ways out
    // behave alike.
    BackHandler(true) { navigationBack() }
}

/**
 * Lays out a scrolling area with the image, link field and texts, and below it a fixed area whose
 * buttons depend on item.buttonMyBonus.
 */
@Composable
private fun PromoCodeDefaultContent(
    model: PromoCodeScreenViewModel,
    navigationCopy: () -> Unit,
    navigationShowMyBonus: () -> Unit,
    navigationShare: () -> Unit
) {
    // Three flows feed the body: itemState gives labels and texts, linkInfoState the link shown in
    // the field, documentsInfoState the documents text.
    val item by model.itemState.collectAsState()
    val content by model.linkInfoState.collectAsState()
    val textContent by model.documentsInfoState.collectAsState()

    val colorTextContent = ContextCompat.getColor(LocalContext.current, R.color.color_black_solid)
    val colorTextBarney = ContextCompat.getColor(LocalContext.current, R.color.color_barney)
    val colorTextFakeUrl = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val colorTextLink = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)

    // Spacing comes from ComposeConstants and is converted to dp here.
    val padding16 = ComposeConstants.Value16.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    val padding8 = ComposeConstants.Value8.value.dp

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column only the height left after the buttons below are
        // measured, so they stay pinned at the bottom while this part scrolls; without it,
        // fillMaxSize would claim the whole height first.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_promo_image),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = padding24)
                    .align(Alignment.CenterHorizontally)
            )

            // This field only displays the link and cannot be edited. Tapping it, or the slot
            // labelled with item.copyLink, calls navigationCopy.
            Input(
                text = content,
                label = "",
                placeholder = "",
                isReadOnly = true,
                maxLines = 1,
                error = remember { mutableStateOf(false) },
                stateInput = InputState.Single,
                stateKeyboard = InputKeyboardState.Empty,
                stateLength = InputLengthState.Unspecified,
                onClick = navigationCopy,
                trailingIcon = {
                    TextContent(
                        content = item.copyLink,
                        state = TextState.XSmall,
                        colorText = colorTextBarney
                    )
                }
            )

            // Shows the documentsInfoState text; the "Text" tag lets tests find it.
            TextContent(
                content = textContent,
                state = TextState.Small,
                colorText = colorTextContent,
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .padding(top = padding8)
                    .testTag("Text")
            )

            // item.link is passed as the only entry of links, with colorTextLink given next to
            // colorTextFakeUrl for the rest of item.text.
            TextContent(
                content = item.text,
                state = TextState.XSmall,
                colorText = colorTextFakeUrl,
                colorTextLink = colorTextLink,
                links = listOf(item.link),
                modifier = Modifier
                    .padding(padding16)
            )
        }

        val backgroundColorPurple10 = ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)
        val textColorPurple100 = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)

        // A non-empty my-bonus label adds a second button under the share button; with
        // buttonMyBonus equal to "" only the single Normal share button below is shown.
        if (item.buttonMyBonus.isNotEmpty()) {
            ActiveButton(
                text = item.button,
                modifier = Modifier
                    .padding(padding16),
                state = ButtonState.MediumCoral,
                backgroundColor = textColorPurple100,
                textColor = backgroundColorPurple10,
                actionTap = navigationShare
            )


            // No top padding here: the share button's bottom padding already separates the two, so
            // the gap is 16dp rather than 32dp.
            ActiveButton(
                text = item.buttonMyBonus,
                modifier = Modifier
                    .padding(start = padding16, end = padding16, bottom = padding16),
                state = ButtonState.MediumCoral,
                actionTap = navigationShowMyBonus
            )
        } else {
            // With no my-bonus label, the share button is the only action and uses the Normal
            // style without colour overrides.
            ActiveButton(
                text = item.button,
                modifier = Modifier
                    .padding(padding16),
                state = ButtonState.Normal,
                actionTap = navigationShare
            )
        }
    }
}
