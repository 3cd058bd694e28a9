/*
 * Shows a bonus detail screen: a navigation bar titled from one view-model flow, with a scrollable
 * text body and an optional bottom button fed by another. BonusInfoScreen collects itemData and
 * bonusData as Compose State, so each new value recomposes the title or the body.
 * BonusContentBlock receives the State object itself and reads its fields inside its own scope.
 * Both the bar's back arrow and the system back gesture call navigationBack, while the button
 * hands a deeplink string to navigationLink.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.viewModel.BonusInfoScreenViewModel
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun BonusInfoScreen(
    viewModel: BonusInfoScreenViewModel,
    navigationBack: () -> Unit,
    navigationLink: (String) -> Unit
) {
    // collectAsState without an initial value takes the StateFlow's current value, so the title
    // and body have data on the first frame and update on each later emission.
    val itemState = viewModel.itemData.collectAsState()
    val bonusState = viewModel.bonusData.collectAsState()
    val context = LocalContext.current
    // The resource colour is resolved as an ARGB int from the current Context and wrapped in a
    // Compose Color for the background.
    val backGroundColor = ContextCompat.getColor(context, R.color.color_white_100)
    Column(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
        .background(Color(backGroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NavigationBar(
            state = NavigationBarState.Default,
            onClickBack = navigationBack,
            title = itemState.value.title
        )
        // weight(1f) gives the content block all height left below the navigation bar, so its
        // bottom-aligned button sits at the bottom of the screen rather than right under the text.
        BonusContentBlock(
            modifier = Modifier.weight(1f),
            state = bonusState,
            navigationLink = navigationLink
        )
    }
    // While this handler is enabled, system back is taken from the default back handling and
    // routed to the same callback as the bar's arrow.
    BackHandler(enabled = true) {
        navigationBack()
    }
}

@Composable
private fun BonusContentBlock(
    modifier: Modifier,
    state: State<BonusViewItem>,
    navigationLink: (String) -> Unit
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding24 = ComposeConstants.Value24.value.dp
    val padding100 = ComposeConstants.Value100.value.dp
    val context = LocalContext.current
    val fontColor = ContextCompat.getColor(context, R.color.color_black_140)
    Box(
        modifier = modifier
            .statusBars()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The list holds a single item, so the title, body and trailing spacer scroll together as
        // one block.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = padding16,
                ),
        ) {
            item {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextContent(
                        modifier = Modifier,
                        text = state.value.detailTitle,
                        textState = TextState.SiriusH3,
                        alignState = AlignState.Start,
                        fontColor = fontColor,
                    )
                    val linkContext = LocalContext.current
                    val linkFontColorValue =
                        ContextCompat.getColor(linkContext, R.color.color_purple)
                    // maxLines of Int.MAX_VALUE lets long detail text wrap without being cut off,
                    // and the purple resource colour is passed as the colour for link text.
                    TextContent(
                        modifier = Modifier.padding(top = padding16),
                        text = state.value.detailText,
                        textState = TextState.SiriusTextFieldsSmall,
                        alignState = AlignState.Start,
                        fontColor = fontColor,
                        linkedFontColor = linkFontColorValue,
                        maxLines = Int.MAX_VALUE,
                        isLinkText = true
                    )
                    // This trailing space lets the last lines of text scroll up past the button
                    // that is overlaid at the bottom of the Box.
                    Spacer(modifier = Modifier.height(padding100))
                }
            }
        }
        // The button appears only when buttonDeeplink is non-empty. Its text is the bonus's button
        // title; the deeplink it opens comes from a separate field.
        if (state.value.buttonDeeplink.isNotEmpty()) {
            // Aligning this Column to BottomCenter inside the Box places the button over the list
            // instead of below it, so the list keeps the full height.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ActiveBlurButton(
                    modifier = Modifier,
                    text = state.value.button,
                    state = ButtonState.LargeCoral,
                    onClick = {
                        navigationLink(state.value.deeplink)
                    }
                )
            }
        }
    }
}
