/*
 * Renders an action's detail page from two view-model flows. While the loading flow is true it
 * shows a shimmer placeholder under an empty header; otherwise it shows a scrolling list with the
 * action block, a second title and HTML detail text. Sharing, the bottom call-to-action button and
 * back navigation are passed to callbacks from the caller, along with the item's id or button
 * link. The button is drawn over the list at the bottom of the root box, so the list ends with a
 * spacer of button height.
 */
package com.seldevex.dap.mobile.feature.actionDetail.presentation.view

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.actionDetail.presentation.view.viewModel.ActionDetailViewModelScreen
import com.seldevex.dap.mobile.uikit.action.ActionShimmerBlock
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.blocks.ActionBlock
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
fun ActionScreen(viewModel: ActionDetailViewModelScreen, onButtonClick: (link: String) -> Unit,
                 shareAction: (link: String) -> Unit,
                 navigationBack: () -> Unit) {
    // Every emission of either flow recomposes the screen, so header, body and button always
    // follow the latest item and loading flag together.
    val actionItem by viewModel.itemState.collectAsState()
    val loading by viewModel.loadingState.collectAsState()

    // Resource colors are resolved as ARGB ints through the current context and wrapped in Color
    // where they are used.
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    val paddingValue = ComposeConstants.Value16.value.dp
    val buttonSize = ComposeConstants.Value56.value.dp
    val space12 = ComposeConstants.Value12.value.dp
    val colorTitle = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    val menuTextColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(backgroundColor)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                state = NavigationBarState.Actions,
                menuActions = listOf(MenuAction(R.drawable.icon_sharing) {
                    // Taps on share are ignored while loading, so the id of an item that has not
                    // arrived yet is never passed to the share callback.
                    if (!loading) {
                        shareAction(actionItem.id)
                    }
                }),
                backButtonAction = navigationBack,
                header = if (loading) "" else actionItem.detailTitle,
                headerColor = Color(menuTextColor),
            )

            // The loading flag alone chooses between placeholder and content; the item is not
            // checked for emptiness here.
            if (loading) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = paddingValue, end = paddingValue)
                    ,
                ) {
                    ActionShimmerBlock()
                }
            } else {
                // All content sits in a single item, so the list gives scrolling but composes the
                // whole body at once.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = paddingValue)
                    ,
                    ) {
                    item {
                        Column {
                            ActionBlock(
                                Modifier,
                                item = actionItem,
                            ) {}

                            TextContent(
                                modifier = Modifier
                                    .padding(top = paddingValue),
                                textState = TextState.SiriusH3,
                                textAlign = AlignState.Start,
                                text = actionItem.detailTitleSecond,
                                textColor = colorTitle
                            )

                            // The detail text is rendered as HTML, wrapped over as many lines as it
                            // needs.
                            TextContent(
                                modifier = Modifier
                                    .padding(top = space12),
                                textState = TextState.SiriusTextFieldsSmall,
                                textAlign = AlignState.Start,
                                text = actionItem.detailText,
                                maxLines = Int.MAX_VALUE,
                                softWrap = true,
                                isHtml = true,
                                textColor = colorTitle,
                                coloredText = ContextCompat.getColor(LocalContext.current, R.color.color_purple)
                            )

                            // Reserves bottom space the height of the button, so the last lines of
                            // text can scroll up clear of the button that overlays the list.
                            Spacer(Modifier.height(buttonSize))
                        }
                    }
                }
            }
        }

        // The button appears only after loading and only when its label is non-empty; an empty
        // label hides it even if a link exists.
        if (!loading && actionItem.detailButton.isNotEmpty()) {
            // Declared after the main column inside the Box, so it is drawn on top of the content
            // and pinned to the bottom centre.
            Column (
               modifier = Modifier.align(Alignment.BottomCenter)
            ){
                ActiveButton(
                    text = actionItem.detailButton,
                    state = ButtonState.LargePurple
                ) {
                    // The link is read from the item current at composition, so a reload before
                    // the tap recomposes this lambda with the new link.
                    onButtonClick.invoke(actionItem.detailButtonLink)
                }
            }
        }
    }

    // The system back gesture goes to the same callback as the toolbar back button, so both ways
    // out of the screen behave the same.
    BackHandler {
        navigationBack.invoke()
    }
}
