/*
 * Draws the vacancy card screen from a view model: four flows are collected as Compose state, and
 * the status flow alone chooses which of six layouts fills the area under the top bar. Five of
 * those layouts stack the same two rounded white blocks built from the item and its text item,
 * then add one status element: a take button, an auth button, an attention banner, a centred note
 * or a response bar. Navigation targets arrive as callbacks from the caller and are passed down to
 * the blocks that use them. Both back paths clear the view model before the back callback runs.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.components.map.view.MapBlock
import com.seldevex.dap.mobile.uikit.block.EmptyBlock
import com.seldevex.dap.mobile.uikit.block.StatusBanner
import com.seldevex.dap.mobile.uikit.block.data.EmptyBlockItem
import com.seldevex.dap.mobile.uikit.block.state.StatusBannerState
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyCost
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyDate
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyDescription
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyFields
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyHeader
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyKeySkills
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyNumber
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyResponse
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.blocks.VacancyShare
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextActiveState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextPendingState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextRespondedState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextTakenState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextUnauthorizedState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel.VacancyCardScreenViewmodel
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Entry composable for the card. It owns no state of its own: it reads the view model's flows,
 * picks a layout by status, and hands each layout only the callbacks it needs. For example, only
 * the Active branch receives navigationTakeTask, only Unauthorized receives navigationAuth, and
 * only Pending receives navigationPassportPending.
 */
@Composable
fun VacancyCardScreen(
    viewModel: VacancyCardScreenViewmodel,
    navigationBackAction: () -> Unit,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit,
    navigationCopyTaskId: (taskId: Int) -> Unit,
    navigationTakeTask: (taskId: Long, deleted: Boolean) -> Unit,
    navigationAuth: () -> Unit,
    navigationDeeplink: (id: Long) -> Unit,
    navigationPassportPending: () -> Unit,
) {
    // Each collectAsState subscribes in composition, so any new value from these flows recomposes
    // the screen. The item and the text item feed the content of every non-loading layout, and the
    // text item also gives the top bar its title.
    val itemState = viewModel.itemData.collectAsState()
    val textItemState = viewModel.textItemData.collectAsState()
    // The status and the status text come from two separate flows. The status picks the branch,
    // while each layout narrows the text state with a safe cast. If the two flows briefly
    // disagree, the cast yields null and the layout falls back to an empty string rather than
    // throwing.
    val itemStatusState = viewModel.stateData.collectAsState()
    val itemStatusTextState = viewModel.stateTextData.collectAsState()
    // ContextCompat.getColor returns a packed ARGB Int from resources, and Color(color = ...)
    // turns it into a Compose colour for the root background.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white)

    // statusBars() comes first in the chain, so the status-bar handling applies before the size
    // and the white fill are set. Tests that find the screen by the "OfferCardScreen" tag depend
    // on that exact string.
    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(
                Color(
                    color = color
                )
            )
            .testTag("OfferCardScreen")
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar's back action and the system BackHandler below run the same two calls in the
            // same order. clearData happens before navigationBackAction, so whichever exit the
            // user takes, the view model is cleared first.
            NavigationBar(
                title = textItemState.value.title,
                onAction = {
                    viewModel.clearData()
                    navigationBackAction()
                }
            )
            Box(
                modifier = Modifier
            ) {
                // This is a when statement, not an expression. Any status value not matched by one
                // of these six branches draws nothing below the bar.
                when (itemStatusState.value) {
                    VacancyCardState.Loading -> {
                        // While loading, only the shimmer skeleton is shown. The item and text
                        // flows are not read in this branch.
                        VacancyLoading()
                    }
                    VacancyCardState.Taken -> {
                        // Taken passes no action callback for the task itself. Only map, copy-id
                        // and share-link callbacks reach it, so the user can view the card but not
                        // act on it.
                        VacancyTaken(
                            state = itemStatusTextState.value,
                            item = itemState.value,
                            textItem = textItemState.value,
                            navigationMap,
                            navigationCopyTaskId,
                            navigationDeeplink
                        )
                    }
                    VacancyCardState.Deleted -> {
                        // Deleted gets only the text state. No item data is shown, just the empty
                        // placeholder block.
                        VacancyDeleted(state = itemStatusTextState.value)
                    }
                    VacancyCardState.Unauthorized -> {
                        // Unauthorized shows the full card, but its bottom button is wired to
                        // navigationAuth instead of the take-task callback.
                        VacancyUnauthorized(
                            state = itemStatusTextState.value,
                            item = itemState.value,
                            textItem = textItemState.value,
                            navigationAuth,
                            navigationMap,
                            navigationCopyTaskId,
                            navigationDeeplink
                        )
                    }
                    VacancyCardState.Pending -> {
                        // Pending shows the full card plus a banner whose click goes to
                        // navigationPassportPending.
                        VacancyPending(
                            state = itemStatusTextState.value,
                            item = itemState.value,
                            textItem = textItemState.value,
                            navigationPassportPending,
                            navigationMap,
                            navigationCopyTaskId,
                            navigationDeeplink
                        )
                    }
                    VacancyCardState.Active -> {
                        // Active is the only branch that can start taking the task, through
                        // navigationTakeTask.
                        VacancyActive(
                            state = itemStatusTextState.value,
                            item = itemState.value,
                            textItem = textItemState.value,
                            navigationMap,
                            navigationCopyTaskId,
                            navigationTakeTask,
                            navigationDeeplink
                        )
                    }
                    VacancyCardState.Responded -> {
                        // Responded wraps the full card in a Scaffold so that its response bar
                        // stays pinned at the bottom.
                        VacancyResponded(
                            state = itemStatusTextState.value,
                            item = itemState.value,
                            textItem = textItemState.value,
                            navigationMap,
                            navigationCopyTaskId,
                            navigationDeeplink
                        )
                    }
                }
            }
        }
    }

    // Handles the system back gesture with the same clear-then-navigate order as the bar. Removing
    // clearData here would leave the view model's data in place when the user leaves through
    // system back.
    BackHandler {
        viewModel.clearData()
        navigationBackAction()
    }
}

/**
 * Skeleton layout shown during loading. The grey shapes sit inside ShimmerView, so the shimmer
 * effect covers them as a group. The sizes come from ComposeConstants and have no link to real
 * item data.
 */
@Composable
private fun VacancyLoading() {
    val offset16 = ComposeConstants.Value16.value.dp
    val offset64 = ComposeConstants.Value64.value.dp
    val offset4 = ComposeConstants.Value4.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset24 = ComposeConstants.Value24.value.dp
    val offset56 = ComposeConstants.Value56.value.dp
    val height20 = ComposeConstants.Value20.value.dp
    val height16 = ComposeConstants.Value16.value.dp
    val height98 = ComposeConstants.Value98.value.dp
    val height184 = ComposeConstants.Value184.value.dp
    val height144 = ComposeConstants.Value144.value.dp
    val height220 = ComposeConstants.Value220.value.dp

    // Padding is applied after verticalScroll, so the bottom space is part of the scrollable
    // content, not a margin outside it. The same modifier order appears in the Active, Pending,
    // Unauthorized and Taken layouts.
    ShimmerView(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                bottom = offset64
            )
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(
                    bottom = offset16
                )
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = offset16
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Modifier order matters here. The end padding is applied first, then size
                    // sets the inner square, and the circle clip is applied to that square. As a
                    // result, the padding only spaces the circle from the text bars and never
                    // stretches the circle into an oval.
                    ShimmerItemView(
                        modifier = Modifier
                            .padding(
                                end = offset16
                            )
                            .size(offset56)
                            .clip(CircleShape)
                    )
                    // weight(1.0f) lets this column take all the row width left after the circle
                    // and its end padding. Its fillMaxWidth bars therefore end at the row's edge.
                    Column(
                        modifier = Modifier
                            .weight(1.0f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ShimmerItemView(
                            modifier = Modifier
                                .height(height20)
                                .fillMaxWidth()
                        )
                        ShimmerItemView(
                            modifier = Modifier
                                .padding(
                                    top = offset4
                                )
                                .height(height20)
                                .fillMaxWidth()
                        )
                        Row(
                            modifier = Modifier
                                .padding(
                                    top = offset4
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            ShimmerItemView(
                                modifier = Modifier
                                    .height(height16)
                                    .width(height144)
                            )
                            // The weighted spacer takes up the free width, which pushes the next
                            // short bar to the far end of its row, opposite the first bar.
                            Spacer(
                                modifier = Modifier
                                    .weight(1.0f),
                            )
                            ShimmerItemView(
                                modifier = Modifier
                                    .height(height16)
                                    .width(offset64)
                            )
                        }
                        ShimmerItemView(
                            modifier = Modifier
                                .padding(
                                    top = offset8
                                )
                                .height(height16)
                                .width(height144)
                        )
                    }
                }
                ShimmerItemView(
                    modifier = Modifier
                        .padding(
                            top = offset16
                        )
                        .height(height16)
                        .width(height220)
                )
                // These full-width bars come after the header row. They use larger heights than
                // the text-line bars, so they fill space in the lower part of the skeleton.
                ShimmerItemView(
                    modifier = Modifier
                        .padding(
                            top = offset16
                        )
                        .height(height184)
                        .fillMaxWidth()
                )
                ShimmerItemView(
                    modifier = Modifier
                        .padding(
                            top = offset24
                        )
                        .height(height98)
                        .fillMaxWidth()
                )
                ShimmerItemView(
                    modifier = Modifier
                        .padding(
                            top = offset16
                        )
                        .height(height16)
                        .width(height220)
                )
            }
        }
    }
}

/**
 * Shows the address and the distance above an embedded map. The whole column is clickable, and a
 * click forwards the coordinates and address to navigationMap. The map block also gets its own
 * callback that forwards the same three values.
 */
@Composable
fun VacancyMap(
    item: VacancyCardItem,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit
) {
    val offset6 = ComposeConstants.Value6.value.dp
    val offset16 = ComposeConstants.Value16.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset24 = ComposeConstants.Value24.value.dp
    val color =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val backgroundColor =
        ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
    // The interaction source is kept across recompositions. Together with indication = null on the
    // clickable below, taps on this area show no ripple.
    val source = remember { MutableInteractionSource() }
    // remember is keyed on the coordinates, so these two states are rebuilt when a later item
    // arrives with other coordinates, keeping MapBlock in step with the click handlers.
    val latitude = remember(item.latitude) { mutableDoubleStateOf(item.latitude) }
    val longitude = remember(item.longitude) { mutableDoubleStateOf(item.longitude) }

    // The click handler reads item.latitude and item.longitude directly, not the remembered double
    // states. So it always uses the item from the current composition.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = {
                    // Only open the map when coordinates are known
                    if (item.latitude != 0.0 && item.longitude != 0.0) {
                        // For example, latitude 55.75 with longitude 0.0 fails the check, because
                        // both values must be non-zero. In that case the tap does nothing.
                        navigationMap(
                            item.latitude,
                            item.longitude,
                            item.address
                        )
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = offset16,
                    end = offset16,
                    bottom = offset8
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child in the row, this box receives all the width the distance
            // pill leaves, whatever the weight value. SpaceBetween then places the pill at the end
            // of the row.
            Box(
                modifier = Modifier
                    .weight(0.7f),
                contentAlignment = Alignment.TopStart,
            ) {
                TextContent(
                    textState = TextState.SiriusTextFieldsMedium,
                    align = AlignState.Start,
                    text = item.address,
                    colorText = color
                )
            }
            // Modifier order matters for the pill. The clip comes before the background, so the
            // fill gets rounded corners. The padding comes after the background, so the coloured
            // area extends behind the padding around the distance text.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(offset24, offset24, offset24, offset24))
                    .background(
                        Color(
                            color = backgroundColor
                        )
                    )
                    .padding(offset6, offset6, offset6, offset6),
                contentAlignment = Alignment.TopStart
            ) {
                TextContent(
                    text = item.distance,
                    textState = TextState.SiriusTextFieldsSmall,
                    align = AlignState.End,
                    colorText = color
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .clip(RoundedCornerShape(16.dp))
                .padding(
                    start = offset16,
                    end = offset16
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // MapBlock receives the remembered double states, not raw values, plus a callback.
            // That callback forwards the item's coordinates and address without the non-zero check
            // the outer clickable performs.
            MapBlock(latitude, longitude, {
                navigationMap(
                    item.latitude,
                    item.longitude,
                    item.address
                )
            })
        }
    }
}

/**
 * Layout for a task the user can take. The scrolling content fills the Box, and the take button is
 * drawn on top of it, aligned to the bottom centre. The bottom padding on the scrolling column
 * lets the last block scroll up past the button.
 */
@Composable
private fun VacancyActive(
    state: VacancyCardTextState,
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit,
    navigationCopyTaskId: (taskId: Int) -> Unit,
    navigationTakeTask: (taskId: Long, deleted: Boolean) -> Unit,
    navigationDeeplink: (id: Long) -> Unit
) {
    val offset16 = ComposeConstants.Value16.value.dp
    val offset24 = ComposeConstants.Value24.value.dp
    val offset64 = ComposeConstants.Value64.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset4 = ComposeConstants.Value4.value.dp
    val scrollState = rememberScrollState()
    // The cost string is computed on every recomposition. A zero-amount text is swapped for the
    // placeholder before it reaches VacancyCost.
    val costString = getCostString(item, textItem)

    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    bottom = offset64
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the bottom corners are rounded. This makes the first block look attached to the
            // top bar above it.
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = offset24,
                            bottomEnd = offset24,
                        )
                    )
                    .background(Color.White)
                    .padding(
                        start = offset8,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The order inside the block is header, cost, fields, then map. The same order
                    // is repeated in all five content layouts, so a change here should be mirrored
                    // in each of them.
                    VacancyHeader(item = item)
                    VacancyCost(costString)
                    VacancyFields(
                        item = item
                    )
                    VacancyMap(
                        item,
                        navigationMap
                    )
                }
            }
            // padding on a Spacer with no size of its own gives it twice the value on each axis.
            // With offset4 on all sides, the gap between the blocks is 2 × offset4 high. The
            // Responded layout uses height(offset4) instead, which gives exactly one offset4.
            Spacer(modifier = Modifier.padding(offset4))
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(offset24, offset24, offset24, offset24)
                    )
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(
                        start = offset8,
                        top = offset16,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The description section is skipped only when both sources are empty. A card
                    // with just descriptionFields, or just descriptionString, still shows it.
                    if (item.descriptionFields.isNotEmpty() || item.descriptionString.isNotEmpty()) {
                        VacancyDescription(
                            item = item,
                            textItem = textItem
                        )
                    }
                    VacancyKeySkills(
                        item = item,
                        textItem = textItem
                    )
                    // VacancyNumber is the only block given the copy-id callback, and VacancyShare
                    // the only one given the deeplink callback.
                    VacancyNumber(item, textItem, navigationCopyTaskId)
                    VacancyDate(
                        item = item,
                        textItem = textItem
                    )
                    VacancyShare(item, textItem, navigationDeeplink)
                }
            }
            Spacer(modifier = Modifier.height(offset24))
        }
        // If the text state is not the Active variant, for example just after a status change, the
        // button is drawn with empty text.
        val buttonText = (state as? VacancyCardTextActiveState)?.button ?: ""
        // ButtonState.Normal is fixed here, whatever the item data. The click always passes the
        // item's id with a deleted flag of false.
        ActiveBlurButton(
            Modifier
                .align(Alignment.BottomCenter),
            buttonText,
            ButtonState.Normal,
            onClick = {
                navigationTakeTask(
                    item.id,
                    false
                )
            }
        )
    }
}

/**
 * Layout for a pending status. It has no floating button. Instead, an attention banner is placed
 * after the two blocks, inside the scrolling column.
 */
@Composable
private fun VacancyPending(
    state: VacancyCardTextState,
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigationPassportPending: () -> Unit,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit,
    navigationCopyTaskId: (taskId: Int) -> Unit,
    navigationDeeplink: (id: Long) -> Unit
) {
    val offset16 = ComposeConstants.Value16.value.dp
    val offset64 = ComposeConstants.Value64.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset20 = ComposeConstants.Value20.value.dp
    val offset4 = ComposeConstants.Value4.value.dp
    val scrollState = rememberScrollState()
    val costString = getCostString(item, textItem)
    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    bottom = offset64
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = offset20,
                            bottomEnd = offset20,
                        )
                    )
                    .background(Color.White)
                    .padding(
                        start = offset8,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VacancyHeader(item = item)
                    VacancyCost(costString)
                    VacancyFields(
                        item = item
                    )
                    VacancyMap(
                        item,
                        navigationMap
                    )
                }
            }
            Spacer(modifier = Modifier.padding(offset4))
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(offset20)
                    )
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(
                        start = offset8,
                        top = offset16,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (item.descriptionFields.isNotEmpty() || item.descriptionString.isNotEmpty()) {
                        VacancyDescription(
                            item = item,
                            textItem = textItem
                        )
                    }
                    VacancyKeySkills(
                        item = item,
                        textItem = textItem
                    )
                    VacancyNumber(item, textItem, navigationCopyTaskId)
                    VacancyDate(
                        item = item,
                        textItem = textItem
                    )
                    VacancyShare(item, textItem, navigationDeeplink)
                }
            }
            // A safe cast to the Pending text variant. Any other variant gives an empty banner
            // text.
            val statusTextState = (state as? VacancyCardTextPendingState)?.banner ?: ""
            // The banner sits inside the scrolling column, so it scrolls with the content rather
            // than staying fixed at the bottom. Its click is passed straight through to
            // navigationPassportPending.
            StatusBanner(
                text = statusTextState,
                state = StatusBannerState.Attention,
                onClick = navigationPassportPending
            )
        }
    }
}

/**
 * Shows a full-size empty block with the offer-card placeholder image. The item and text flows
 * play no part in this layout.
 */
@Composable
private fun VacancyDeleted(state: VacancyCardTextState) {
    EmptyBlock(
        modifier = Modifier.fillMaxSize(),
        item = EmptyBlockItem(
            text = "",
            localImage = R.drawable.ic_placeholder_offer_card
        )
    )
}

/**
 * Same content as the Active layout, with the same bottom-centred button drawn over it. Here the
 * button leads to navigationAuth, and its text comes from the Unauthorized text variant.
 */
@Composable
private fun VacancyUnauthorized(
    state: VacancyCardTextState,
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigationAuth: () -> Unit,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit,
    navigationCopyTaskId: (taskId: Int) -> Unit,
    navigationDeeplink: (id: Long) -> Unit
) {
    val offset16 = ComposeConstants.Value16.value.dp
    val offset64 = ComposeConstants.Value64.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset20 = ComposeConstants.Value20.value.dp
    val offset4 = ComposeConstants.Value4.value.dp
    val scrollState = rememberScrollState()
    val costString = getCostString(item, textItem)

    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    bottom = offset64
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = offset20,
                            bottomEnd = offset20,
                        )
                    )
                    .background(Color.White)
                    .padding(
                        start = offset8,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VacancyHeader(item = item)
                    VacancyCost(costString)
                    VacancyFields(
                        item = item
                    )
                    VacancyMap(
                        item,
                        navigationMap
                    )
                }
            }
            Spacer(modifier = Modifier.padding(offset4))
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(offset20, offset20, offset20, offset20)
                    )
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(
                        start = offset8,
                        top = offset16,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (item.descriptionFields.isNotEmpty() || item.descriptionString.isNotEmpty()) {
                        VacancyDescription(
                            item = item,
                            textItem = textItem
                        )
                    }
                    VacancyKeySkills(
                        item = item,
                        textItem = textItem
                    )
                    VacancyNumber(item, textItem, navigationCopyTaskId)
                    VacancyDate(
                        item = item,
                        textItem = textItem
                    )
                    VacancyShare(item, textItem, navigationDeeplink)
                }
            }

        }
        // Reads the button text from the Unauthorized variant. A mismatched variant gives an empty
        // label.
        val statusTextState = (state as? VacancyCardTextUnauthorizedState)?.button ?: ""
        // This button carries the "OfferCardScreenAcceptButton" test tag. The Active layout's
        // button has no tag, so tests that look up this tag find a node only in the Unauthorized
        // state.
        ActiveBlurButton(
            Modifier
                .align(Alignment.BottomCenter),
            text = statusTextState,
            state = ButtonState.Normal,
            testTag = "OfferCardScreenAcceptButton",
            onClick = { navigationAuth() }
        )
    }
}

/**
 * Layout for a task that is already taken. There is no action button; a centred note in a dark
 * grey colour follows the two blocks inside the scroll.
 */
@Composable
private fun VacancyTaken(
    state: VacancyCardTextState,
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit,
    navigationCopyTaskId: (taskId: Int) -> Unit,
    navigationDeeplink: (id: Long) -> Unit
) {
    val offset16 = ComposeConstants.Value16.value.dp
    val offset64 = ComposeConstants.Value64.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset20 = ComposeConstants.Value20.value.dp
    val offset32 = ComposeConstants.Value32.value.dp
    val offset4 = ComposeConstants.Value4.value.dp
    val scrollState = rememberScrollState()
    // The colour is resolved from resources as an ARGB Int and passed to TextContent as colorText
    // for the status note.
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_gray_dark)
    val costString = getCostString(item, textItem)

    Box(
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(
                    bottom = offset64
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = offset20,
                            bottomEnd = offset20,
                        )
                    )
                    .background(Color.White)
                    .padding(
                        start = offset8,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VacancyHeader(item = item)
                    VacancyCost(costString)
                    VacancyFields(
                        item = item
                    )
                    VacancyMap(
                        item,
                        navigationMap
                    )
                }
            }
            Spacer(modifier = Modifier.padding(offset4))
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(offset20, offset20, offset20, offset20)
                    )
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(
                        start = offset8,
                        top = offset16,
                        bottom = offset16
                    )
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (item.descriptionFields.isNotEmpty() || item.descriptionString.isNotEmpty()) {
                        VacancyDescription(
                            item = item,
                            textItem = textItem
                        )
                    }
                    VacancyKeySkills(
                        item = item,
                        textItem = textItem
                    )
                    VacancyNumber(item, textItem, navigationCopyTaskId)
                    VacancyDate(
                        item = item,
                        textItem = textItem
                    )
                    VacancyShare(item, textItem, navigationDeeplink)
                }
            }
            // The note text comes only from the Taken variant. Any other variant gives an empty
            // string, so the note still takes up its padded space but shows no text.
            val statusTextState = (state as? VacancyCardTextTakenState)?.text ?: ""
            // The horizontal padding keeps the centred note narrower than the blocks above it, and
            // the vertical padding spaces it from the second block.
            TextContent(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = offset32,
                        vertical = offset16
                    ),
                textState = TextState.Small,
                align = AlignState.Center,
                text = statusTextState,
                colorText = color
            )
        }
    }
}

/**
 * Layout for a task the user has already responded to. A Scaffold keeps VacancyResponse fixed in
 * its bottom bar while the card scrolls above it.
 */
@Composable
private fun VacancyResponded(
    state: VacancyCardTextState,
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    navigationMap: (latitude: Double, longitude: Double, address: String) -> Unit,
    navigationCopyTaskId: (taskId: Int) -> Unit,
    navigationDeeplink: (id: Long) -> Unit
) {
    val offset16 = ComposeConstants.Value16.value.dp
    val offset24 = ComposeConstants.Value24.value.dp
    val offset8 = ComposeConstants.Value8.value.dp
    val offset20 = ComposeConstants.Value20.value.dp
    val offset4 = ComposeConstants.Value4.value.dp
    val scrollState = rememberScrollState()
    // The response text is read once here and passed to the bottom bar. A non-Responded variant
    // gives an empty string.
    val statusTextState = (state as? VacancyCardTextRespondedState)?.text ?: ""
    val color = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val costString = getCostString(item, textItem)

    // The Scaffold measures the bottom bar and passes its height in innerPadding. Applying that
    // padding before verticalScroll keeps the last block from ending up behind the bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        bottomBar = {
            Surface(
                modifier = Modifier,
                color = Color(
                    color = color
                )
            ) {
                // The bottom bar's Surface uses the same white resource colour as the scrolling
                // column, so the bar and the content share one background.
                VacancyResponse(
                    respondedText = statusTextState
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(
                    Color(
                        color = color
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the other layouts, this block has no wrapContentHeight. Inside the scrolling
            // column its height still follows its content.
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = offset20,
                            bottomEnd = offset20,
                        )
                    )
                    .background(Color.White)
                    .padding(
                        start = offset8,
                        bottom = offset16
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VacancyHeader(item = item)
                    VacancyCost(costString)
                    VacancyFields(
                        item = item
                    )
                    VacancyMap(item, navigationMap)
                }
            }
            // A fixed gap of exactly offset4 between the two blocks. In the other layouts, the
            // padding-only Spacer gives twice that.
            Spacer(
                modifier = Modifier
                    .height(offset4)
            )
            // This block uses bottom padding of offset24 rather than the offset16 used in the
            // other layouts, and it does not set fillMaxWidth.
            Box(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(offset20)
                    )
                    .background(Color.White)
                    .padding(
                        start = offset8,
                        top = offset16,
                        bottom = offset24
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (item.descriptionFields.isNotEmpty() || item.descriptionString.isNotEmpty()) {
                        VacancyDescription(
                            item = item,
                            textItem = textItem
                        )
                    }
                    VacancyKeySkills(
                        item = item,
                        textItem = textItem
                    )
                    VacancyNumber(item, textItem, navigationCopyTaskId)
                    VacancyDate(
                        item = item,
                        textItem = textItem
                    )
                    VacancyShare(item, textItem, navigationDeeplink)
                }
            }
            // Extra space after the last block, inside the scroll. It sits above the inner padding
            // that clears the bottom bar.
            Spacer(modifier = Modifier.height(offset24))
        }
    }
}

// A zero salary is shown with the placeholder text instead
private fun getCostString(
    item: VacancyCardItem,
    textItem: VacancyCardTextItem,
    ): String {
    // The check is an exact string match against the item's formatted text for a zero amount. Any
    // change in spacing, currency sign or wording on the item side makes this fail, and the raw
    // string is shown instead. Any cost string that does not match is returned unchanged.
    if(item.costString == "от 0 ₽ в месяц"){
        return textItem.noCostPresented
    } else {
        return item.costString
    }
}
