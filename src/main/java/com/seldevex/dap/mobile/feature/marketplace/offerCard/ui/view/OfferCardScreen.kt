/*
 * Renders the offer card screen from a view model's state flows and switches between a loading
 * shimmer, the card layout and a shifts-date layout. OfferCardScreen collects every flow as
 * Compose State and draws the navigation bar through the NavigationContent extension. It then
 * shows OfferLoading while the card state is Loading, the card OfferActive while the shifts state
 * is Default, and OfferDate otherwise. Taps travel up from the building blocks as renamed
 * callbacks and end in small top-level handlers; these read the current offer from its State,
 * update the view model's shift selection where needed and call a navigation lambda. The system
 * back gesture and the bar's back button follow the same two-step rule: leave the shifts list
 * first, then leave the screen.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferDescription
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferMoreTasks
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextActiveState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextDocumentState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextEmptyState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextUnauthorizedState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.IconState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferShiftsOther
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.testTag
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.viewModel.OfferCardScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import androidx.compose.foundation.rememberScrollState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem
import timber.log.Timber
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.blocks.OfferMap
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferBrand
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferCost
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferJobPrice
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferJobPriceBlock
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferName
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferShifts
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferTags
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerItemView
import com.seldevex.dap.mobile.uikit.shimmer.ShimmerView

/**
 * Lays out the card as a vertically scrolling column (status box, main data, description, more
 * tasks), with bottom-aligned action buttons stacked over it in the same Box. Every value and
 * callback comes from the screen-level OfferActive overload, which maps its names onto these
 * generic ones: onItemAction is onStepClick, onFirstAction is onShiftItemClick, onSecondAction is
 * onShiftIndexChange, and so on. To trace a tap, follow that mapping.
 */
@Composable
private fun OfferActive(
    scrollState: ScrollState,
    bottomPadding: Dp,
    textState: OfferCardTextState,
    buttonHeight: Dp,
    onBannerOpen: (OfferCardBannerItem, OfferBannerOpenType) -> Unit,
    onItemAction: (Int) -> Unit,
    item: OfferCardItem,
    state: OfferCardState,
    screenItem: OfferCardScreenItem,
    onRecommenderClick: (Int) -> Unit,
    sectionPadding: Float,
    shiftsState: OfferShiftsState,
    dataState: State<List<OffersCardShiftItem>>,
    onShiftsAction: (Double, Double, String) -> Unit,
    onFirstAction: (OffersCardShiftItem) -> Unit,
    onSecondAction: (Int) -> Unit,
    onThirdAction: (String, List<OffersCardPriceItem>) -> Unit,
    onFourthAction: (String) -> Unit,
    onFifthAction: (OfferCardBannerItem) -> Unit,
    onTitleAction: (Int) -> Unit,
    onDescriptionAction: (Int) -> Unit,
    tasks: Set<OfferCardTasksItem>,
    tasksState: State<Boolean>,
    onTaskAction: (Int) -> Unit,
    backgroundColor: Int,
    cornerRadius: Float,
    contentPadding: Float,
    titlePaddingTop: Float,
    textColor: Int,
    infoBackgroundColor: Int,
    infoSize: Float,
    onInfoClick: () -> Unit,
    infoIconColor: Int,
    infoIconSize: Float,
) {
    // Box children paint in declaration order, so the buttons declared after the scrolling column
    // are drawn on top of it at BottomCenter.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // bottomPadding comes after verticalScroll, so it adds space at the end of the scrolled
        // content, and the last block can scroll up past the overlaid buttons.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background is set before the padding, so the bottom gap under the status box is
            // painted white as well.
            val descriptionModifier = Modifier
                .background(Color.White)
                .padding(bottom = sectionPadding.dp)

            Box(
                modifier = descriptionModifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The Taken state shows textTaken. Active shows
                // textRecommender. Any other state leaves this box empty apart from its white
                // bottom gap.
                when (state) {
                    OfferCardState.Taken -> {
                        // The horizontal padding before the background insets the tinted rounded
                        // box from the screen edges; the padding after it insets the text inside
                        // the box.
                        val content = Modifier
                            .padding(horizontal = sectionPadding.dp)
                            .fillMaxWidth()
                            .background(color = Color(backgroundColor), RoundedCornerShape(cornerRadius.dp))
                            .padding(all = contentPadding.dp)

                        Column(
                            modifier = content,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Only the text gets this top padding, on top of the box's own inner
                            // padding.
                            val textMod = Modifier.padding(top = titlePaddingTop.dp)

                            // Taken and Active use the same small text style and Pending icon;
                            // only the screenItem text field differs.
                            TextContent(
                                modifier = textMod,
                                textState = TextState.SiriusTextFieldsSmall,
                                iconState = IconState.Pending,
                                text = screenItem.textTaken,
                                textColor = textColor
                            )
                        }
                    }

                    OfferCardState.Active -> {
                        // Same inset box as the Taken branch, so the two states differ only in
                        // their text.
                        val content = Modifier
                            .padding(horizontal = sectionPadding.dp)
                            .fillMaxWidth()
                            .background(color = Color(backgroundColor), RoundedCornerShape(cornerRadius.dp))
                            .padding(all = contentPadding.dp)

                        Column(
                            modifier = content,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val textMod = Modifier.padding(top = titlePaddingTop.dp)

                            TextContent(
                                modifier = textMod,
                                textState = TextState.SiriusTextFieldsSmall,
                                iconState = IconState.Pending,
                                text = screenItem.textRecommender,
                                textColor = textColor
                            )
                        }
                    }

                    else -> {} // Ничего не показывать
                }
            }

            // Banner taps are forwarded with the Banner open type, and offerBannerClick then adds
            // the offer id. The Document text state's button below uses the Button type on the
            // same banner route.
            OfferMainData(
                item,
                screenItem,
                shiftsState,
                dataState,
                onShiftsAction,
                { onBannerOpen(it, OfferBannerOpenType.Banner)},
                onFirstAction,
                onSecondAction,
                onThirdAction,
                onFourthAction,
                onFifthAction
            )

            // Through the wrapper's mapping, onTitleAction reaches navigationCopyTaskId and
            // onDescriptionAction reaches navigationShare.
            OfferDescription(
                screenItem.titleDescription,
                screenItem.buttonShare,
                item,
                navigationCopyTaskId = onTitleAction,
                navigationShare = onDescriptionAction
            )

            // tasksState is the loading-bottom State passed through unread, so OfferMoreTasks
            // reads it itself.
            OfferMoreTasks(item, tasks, tasksState, onTaskAction)
        }

        // The bottom button depends on the concrete text state type. In every branch, an empty
        // button text shows nothing.
        if (textState is OfferCardTextActiveState) {
            if (textState.button.isNotEmpty()) {
                val buttonMod = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .background(Color.White)

                Row(
                    modifier = buttonMod,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight exists only in RowScope; it lets the button take the width left over
                    // beside the fixed-size info box.
                    val buttonModifier: Modifier = Modifier.weight(1f)

                    // A tap reaches offerTakeTaskClick through onStepClick, which sends the view
                    // model's selected shifts plus this offer id to navigationTakeTask.
                    ActiveBlurButton(
                        modifier = buttonModifier,
                        text = textState.button,
                        state = ButtonState.LargePurple,
                        onClick = { onItemAction(item.offerId) }
                    )

                    // The info box appears only when the offer sets buttonInfo; its tap runs
                    // onInfoClick, which the wrapper maps to navigationTakeTaskInfo.
                    if (item.buttonInfo) {
                        // Remembered at this position so the clickable keeps one interaction
                        // source; with indication set to null, presses show no ripple.
                        val interactionSource = remember { MutableInteractionSource() }

                        // The padding is applied first, so the tinted square and its click area
                        // start inside the top and end gaps.
                        Box(
                            modifier = Modifier
                                .padding(top = contentPadding.dp, end = sectionPadding.dp)
                                .background(Color(infoBackgroundColor), RoundedCornerShape(cornerRadius.dp))
                                .size(infoSize.dp)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onInfoClick() }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_info),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(infoIconSize.dp)
                                    .align(alignment = Alignment.Center),
                                tint = Color(infoIconColor)
                            )
                        }
                    }
                }
            }
        } else if (textState is OfferCardTextDocumentState) {
            if (textState.button.isNotEmpty()) {
                // In the Document state the button opens the banner carried by the state, tagged
                // as a Button open; when that banner is null the tap does nothing.
                val buttonModifier = Modifier
                    .align(alignment = Alignment.BottomCenter)

                ActiveBlurButton(
                    modifier = buttonModifier,
                    text = textState.button,
                    state = ButtonState.LargePurple,
                    onClick = {
                        textState.banner?.let { onBannerOpen(it, OfferBannerOpenType.Button) }
                    }
                )
            }
        } else if (textState is OfferCardTextEmptyState) {
            // Ничего не показывать
        } else if (textState is OfferCardTextUnauthorizedState) {
            if (textState.button.isNotEmpty()) {
                val buttonModifier = Modifier.align(alignment = Alignment.BottomCenter)

                // Unauthorized shares the Active action, onItemAction with the offer id, but has
                // no row and no info box.
                ActiveBlurButton(
                    modifier = buttonModifier,
                    text = textState.button,
                    state = ButtonState.LargePurple,
                    onClick = { onItemAction(item.offerId) }
                )
            }
        }

        // The recommender button is a separate overlay, shown only for Active and Taken cards
        // whose label is non-empty; its tap passes the offer id to onRecommenderClick, which is
        // navigationRecommender.
        when (state) {
            OfferCardState.Active,
            OfferCardState.Taken -> {
                if (screenItem.buttonRecommender.isNotEmpty()) {
                    val buttonModifier = Modifier.align(alignment = Alignment.BottomCenter)

                    ActiveBlurButton(
                        modifier = buttonModifier,
                        text = screenItem.buttonRecommender,
                        state = ButtonState.LargePurple,
                        onClick = { onRecommenderClick(item.offerId) }
                    )
                }
            }

            else -> {} // Ничего не показывать
        }
    }
}

// Date block with the shifts list, plus the bottom action button and the optional info icon.
@Composable
private fun OfferDate(
    formState: OfferCardTextState,
    shiftsState: OfferShiftsState,
    item: OfferCardItem,
    shifts: State<List<OffersCardShiftItem>>,
    otherShiftsState: State<Boolean>,
    onMainDate: (Double, Double, String) -> Unit,
    onShiftIndex: (Int) -> Unit,
    onShiftClick: (OffersCardShiftItem) -> Unit,
    onButtonClick: () -> Unit,
    onBannerClick: (OfferCardBannerItem, OfferBannerOpenType) -> Unit,
    onOtherClick: () -> Unit
) {
    // As on the card, the content column sits beneath buttons aligned to the bottom of the same
    // Box.
    Box {

        // The bottom padding is applied before the white background, so the gap under the list
        // keeps the parent's color and leaves room for the overlaid button.
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = ComposeConstants.Value96.value.dp)
                .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Header block with brand, name, cost, tags and map; it has no banners, job price or
            // shift preview.
            OfferMainDateData(item, shiftsState, onMainDate)
            // shifts is the view model's shiftsData State and otherShiftsState its
            // loading-bottom-shifts flag. onOtherClick ends in offerDateLoadMore, which requests
            // the next page unless loading is complete.
            OfferShiftsOther(otherShiftsState, shifts.value, onShiftClick, onOtherClick)
        }

        // Only the Active and Document text states get a button here; every other state shows no
        // bottom button.
        if (formState is OfferCardTextActiveState) {
            if (formState.button.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(Color.White),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The main button takes the offer through onShiftIndex with the offer's id.
                    // onButtonClick is used only by the info box below.
                    ActiveBlurButton(
                        Modifier
                            .weight(1f),
                        formState.button,
                        ButtonState.LargePurple,
                        onClick = { onShiftIndex(item.offerId) }
                    )

                    // The info box appears only when the offer sets buttonInfo; its tap runs
                    // onButtonClick, which the screen wires to navigationTakeTaskInfo.
                    if (item.buttonInfo) {
                        // Both colors are looked up from resources each time this branch composes.
                        val iconColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
                        val infoBackgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)
                        val source = remember { MutableInteractionSource() }
                        Box(
                            modifier = Modifier
                                .padding(
                                    top = ComposeConstants.Value8.value.dp, end = ComposeConstants.Value16.value.dp,
                                )
                                .background(
                                    color = Color(infoBackgroundColor),
                                    shape = RoundedCornerShape(ComposeConstants.Value12.value.dp)
                                )
                                .size(ComposeConstants.Value56.value.dp)
                                .clickable(
                                    interactionSource = source,
                                    indication = null,
                                ) { onButtonClick.invoke() },
                            contentAlignment = Alignment.TopStart
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_info),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(ComposeConstants.Value32.value.dp)
                                    .align(Alignment.Center), tint = Color(iconColor)
                            )
                        }
                    }
                }
            }
        } else if (formState is OfferCardTextDocumentState) {
            if (formState.button.isNotEmpty()) {
                // Same banner route as on the card: it opens the state's banner tagged as Button,
                // or does nothing when banner is null.
                ActiveBlurButton(
                    Modifier
                        .align(Alignment.BottomCenter),
                    formState.button,
                    ButtonState.LargePurple,
                    onClick = {
                        formState.banner?.let { banner ->
                            onBannerClick.invoke(banner, OfferBannerOpenType.Button)
                        }
                    }
                )
            }
        }
    }
}

/*
 * Favorite checkbox icon of the offer card. The checked state is rebuilt
 * from isChecked on every recomposition.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun FavoriteImage(
    dapId: Long,
    isChecked: Boolean,
    state: OfferCardState,
    onFavoriteClicked: (Long, Boolean) -> Unit
) {
    val checkedState = mutableStateOf(isChecked)
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                when (state) {
                    // While loading and on a deleted offer the icon shows, but taps on it do
                    // nothing.
                    OfferCardState.Loading,
                    OfferCardState.Deleted -> {}

                    else -> {
                        // Reports the opposite of the shown value: a checked icon sends (dapId,
                        // false) and an unchecked one sends (dapId, true). The icon itself changes
                        // only when the caller passes a new isChecked.
                        checkedState.apply { onFavoriteClicked.invoke(dapId, !value) }
                    }
                }
            }
        )
        .testTag("OfferCardScreenFavoriteCheckbox"), contentAlignment = Alignment.TopStart
    ) {
        // The end padding is inside the clickable Box, so the space after the icon also accepts
        // taps.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = Dp(ComposeConstants.Value10.value)),
            imageVector = when (checkedState.value) {
                true -> ImageVector.vectorResource(R.drawable.ic_menu_favorite_on)
                false -> ImageVector.vectorResource(R.drawable.ic_menu_favorite_off)
            },
            contentDescription = ""
        )
    }
}

/**
 * Draws one offer banner styled by item.state. The No-type states and TestLink get a red box with
 * text, an action button and an optional info button. The Pending states get a blue box that is
 * clickable as a whole, and Undefined draws nothing. On the card, doAction leads to navigateBanner
 * with the Banner open type and showHint leads to navigationBannerInfo.
 */
@Composable
private fun OfferBanner(
    item: OfferCardBannerItem,
    doAction: (OfferCardBannerItem) -> Unit,
    showHint: (OfferCardBannerItem) -> Unit
) {
    val space8 = ComposeConstants.Value8.value.dp
    val space2 = ComposeConstants.Value2.value.dp
    val corners12 = ComposeConstants.Value12.value.dp
    val size20 = ComposeConstants.Value20.value.dp
    val size34 = ComposeConstants.Value34.value.dp

    // onLightGrey and buttonBackground read the same color resource: the first colors the banner
    // text, the second tints the info icon.
    val ctx = LocalContext.current
    val onLightGrey =
        ContextCompat.getColor(ctx, R.color.color_black_140)
    val errorBackground =
        ContextCompat.getColor(ctx, R.color.color_red_10)
    val infoBackground =
        ContextCompat.getColor(ctx, R.color.color_blue_10)
    val buttonBackground =
        ContextCompat.getColor(ctx, R.color.color_black_140)

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        when (item.state) {
            OfferBannerState.NoPassport,
            OfferBannerState.NoCategory,
            OfferBannerState.NoCategorySign,
            OfferBannerState.NoDocument,
            OfferBannerState.NoDocuments,
            OfferBannerState.TestLink -> {
                // Only the top has inner padding here, so the button row reaches the box's bottom
                // edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(errorBackground), RoundedCornerShape(corners12))
                        .padding(horizontal = space8)
                        .padding(top = space8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The Error icon marks the missing-item banners; the Pending branch uses the
                    // same style and color with the Pending icon.
                    TextContent(
                        modifier = Modifier
                            .padding(top = space2),
                        style = TextState.SiriusTextFieldsSmall,
                        iconStart = IconState.Error,
                        colorText = onLightGrey,
                        text = item.text
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(space8),
                        verticalAlignment = Alignment.CenterVertically,

                        ) {
                        // A tap runs doAction with this banner; on the card that becomes
                        // navigateBanner(offerId, banner, Banner).
                        ActiveButton(
                            modifier = Modifier.weight(1f),
                            text = item.button,
                            style = ButtonState.SmallWhite,
                            onClick = { doAction(item) }
                        )

                        // The info button appears only when the banner item sets buttonInfo; its
                        // tap runs showHint, which on the card reaches navigationBannerInfo.
                        if (item.buttonInfo)
                            Box(
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(corners12))
                                    .size(size34)
                                    .clickable(remember { MutableInteractionSource() }, null) { showHint(item) }
                            ) {
                                Icon(
                                    ImageVector.vectorResource(R.drawable.ic_info),
                                    "",
                                    modifier = Modifier
                                        .size(size20)
                                        .align(Alignment.Center),
                                    tint = Color(buttonBackground)
                                )
                            }
                    }
                }
            }
            OfferBannerState.PendingPassport,
            OfferBannerState.PendingCategory,
            OfferBannerState.PendingCategorySign,
            OfferBannerState.PendingDocuments,
            OfferBannerState.PendingDocument -> {
                // clickable comes after the padding, so only the area inside the inner padding
                // reacts to taps, and a tap runs doAction just like the red banner's button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(infoBackground), RoundedCornerShape(corners12))
                        .padding(space8)
                        .clickable(remember { MutableInteractionSource() }, null) { doAction(item) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextContent(
                        modifier = Modifier
                            .padding(top = space2),
                        style = TextState.SiriusTextFieldsSmall,
                        iconStart = IconState.Pending,
                        colorText = onLightGrey,
                        text = item.text
                    )
                }
            }
            OfferBannerState.Undefined -> {}
        }
    }
}

/**
 * Entry composable. Apart from the collected flows it keeps no state of its own; every user action
 * leaves through the navigation lambdas or, for back and shift selection, through view-model
 * calls.
 */
@Composable
internal fun OfferCardScreen(
    viewModel: OfferCardScreenViewModel,
    modifier: Modifier = Modifier,
    navigationBackAction: () -> Unit,
    navigationFavoriteAction: (id: Long, favorite: Boolean) -> Unit, //Навигация
    navigationMap: (lat: Double, lon: Double, address: String) -> Unit,
    navigationCopyTaskId: (id: Int) -> Unit,
    navigationTask: (id: Int) -> Unit,
    navigationTakeTask: (item: OfferCardItem, id: List<Int>) -> Unit,
    onLoadMore: (id: Int) -> Unit,
    onLoadMoreShifts: (id: Int, offset: Int) -> Unit,
    onReload: (id: Int) -> Unit,
    navigateBanner: (type: Int, banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    navigationShare: (id: Int) -> Unit,
    navigationRecommender: (id: Int) -> Unit,
    navigationShiftSelect: (
        item: OfferCardItem,
        id: Int,
        shifts: List<OffersCardShiftItem>,
        shiftsState: OfferShiftsState,
    ) -> Unit,
    navigationMoreShifts: (id: Int) -> Unit,
    navigationPrice: (id: String, prices: List<OffersCardPriceItem>) -> Unit,
    navigationCalculator: (id: String) -> Unit,
    navigationBannerInfo: (item: OfferCardBannerItem) -> Unit,
    navigationTakeTaskInfo: () -> Unit,
) {
    /**
     * Состояния
     */
    val item = viewModel.itemData.collectAsState()
    // Each collectAsState recomposes the code that reads that value when the flow emits. The
    // loading flags and shift lists are passed down as State objects so the children read them.
    val screenItem = viewModel.itemScreenData.collectAsState()
    val isFavorite = viewModel.itemFavoriteData.collectAsState()
    val moreTasks = viewModel.moreTasksData.collectAsState()
    val cardState = viewModel.stateData.collectAsState()
    val shiftsState = viewModel.stateShiftsData.collectAsState()
    val textState = viewModel.stateTextData.collectAsState()
    val loadingBottom = viewModel.loadingBottomData.collectAsState()
    val loadingBottomShiftsState = viewModel.loadingBottomShiftsData.collectAsState()
    val loadingTop = viewModel.loadingTopData.collectAsState()
    // defaultShiftsState feeds the card's shift preview and shiftsDataState the full shifts list;
    // completedShiftsState and offsetShiftsState are read only at tap time by offerDateLoadMore.
    val defaultShiftsState = viewModel.defaultShiftsData.collectAsState()
    val shiftsDataState = viewModel.shiftsData.collectAsState()
    val completedShiftsState = viewModel.completedShiftsData.collectAsState()
    val offsetShiftsState = viewModel.offsetShiftsData.collectAsState()

    /**
     * ЦВЕТ
     */
    val color =
        ContextCompat.getColor(LocalContext.current, R.color.color_black_10)

    // This background shows through wherever the white blocks leave gaps.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(Color(color))
                .testTag("OfferCardScreen"),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Called with the view model as receiver, so its back action can call clearData and
            // the shifts updates directly.
            viewModel.NavigationContent(
                offerCardScreenItem = screenItem.value,
                offerCardItem = item.value,
                isFavorite = isFavorite.value,
                offerCardState = cardState.value,
                offerShiftsState = shiftsState.value,
                onBackClick = navigationBackAction,
                onFavoriteClick = navigationFavoriteAction,
            )

            Box(contentAlignment = Alignment.TopStart) {
                // Loading replaces the whole content with the shimmer; every other card state goes
                // on to the shifts-state split.
                when (cardState.value) {
                    OfferCardState.Loading -> OfferLoading()

                    else -> {
                        // Default shows the card; any other shifts state shows the date layout
                        // with the full shifts list.
                        when (shiftsState.value == OfferShiftsState.Default) {
                            // The lambdas here pass the item State rather than its value, so each
                            // handler reads the offer that is current at tap time.
                            true ->
                                OfferActive(
                                    state = textState.value,
                                    cardState = cardState.value,
                                    shiftsState = shiftsState.value,
                                    item = item.value,
                                    screenItem = screenItem.value,
                                    shiftItems = defaultShiftsState,
                                    tasks = moreTasks.value,
                                    isRefreshing = loadingTop,
                                    isLoading = loadingBottom,
                                    onPriceRangeChange = navigationMap,
                                    onTaskClick = navigationCopyTaskId,
                                    onShiftClick = navigationTask,
                                    onStepClick = {
                                        offerTakeTaskClick(
                                            navigationTakeTask = navigationTakeTask,
                                            itemState = item,
                                            viewModel = viewModel,
                                            id = it
                                        )
                                    },
                                    onPriceClick = navigationShare,
                                    onBannerClick = { banner, openType ->
                                        offerBannerClick(
                                            navigateBanner = navigateBanner,
                                            itemState = item,
                                            banner = banner,
                                            openType = openType
                                        )
                                    },
                                    onItemClick = navigationRecommender,
                                    onShiftItemClick = {
                                        offerShiftClick(
                                            viewModel = viewModel,
                                            navigationShiftSelect = navigationShiftSelect,
                                            itemState = item,
                                            shift = it
                                        )
                                    },
                                    onShiftIndexChange = {
                                        offerMoreShiftsClick(
                                            navigationMoreShifts = navigationMoreShifts,
                                            itemState = item,
                                            id = it
                                        )
                                    },
                                    onTitleSubmit = navigationPrice,
                                    onTextChange = navigationCalculator,
                                    onBannerDismiss = navigationBannerInfo,
                                    onScreenReloadClick = navigationTakeTaskInfo,
                                    onRefresh = onReload,
                                    onOfferVisible = onLoadMore,
                                )

                            // In this layout the take button and shift taps use the Shifts
                            // variants of the handlers. Their take action builds the id list from
                            // the default shift rather than the view model's selection.
                            false ->
                                OfferDate(
                                    formState = textState.value,
                                    shiftsState = shiftsState.value,
                                    item = item.value,
                                    shifts = shiftsDataState,
                                    otherShiftsState = loadingBottomShiftsState,
                                    onMainDate = navigationMap,
                                    onShiftIndex = {
                                        offerTakeTaskClickShifts(
                                            navigationTakeTask = navigationTakeTask,
                                            itemState = item,
                                            viewModel = viewModel,
                                            id = it
                                        )
                                    },
                                    onShiftClick = {
                                        offerShiftClickShifts(
                                            viewModel = viewModel,
                                            navigationShiftSelect = navigationShiftSelect,
                                            itemState = item,
                                            shift = it
                                        )
                                    },
                                    onButtonClick = navigationTakeTaskInfo,
                                    onBannerClick = { banner, openType ->
                                        offerBannerClickShifts(
                                            navigateBanner = navigateBanner,
                                            itemState = item,
                                            banner = banner,
                                            openType = openType
                                        )
                                    },
                                    onOtherClick = {
                                        offerDateLoadMore(
                                            completedShiftsState = completedShiftsState,
                                            onLoadMoreShifts = onLoadMoreShifts,
                                            itemState = item,
                                            offsetShiftsState = offsetShiftsState
                                        )
                                    }
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Обработчик нажатия на навигационную кнопку "Назад"
     */
    BackHandler {
        // Back rule: on the card, clear the view model's data and leave the screen; on the shifts
        // list, return to the card and refresh the default shifts. The navigation bar's back
        // button in NavigationContent does the same.
        when (shiftsState.value) {
            OfferShiftsState.Default -> {
                // clearData runs before navigationBackAction, so the data is cleared before
                // navigation leaves the screen.
                viewModel.clearData()
                navigationBackAction()
            }

            OfferShiftsState.List -> {
                // Setting Default routes the screen back to the card layout through the
                // shifts-state check above; updateDefaultsShifts then updates the preview the card
                // shows.
                viewModel.setStateShifts(OfferShiftsState.Default)
                viewModel.updateDefaultsShifts()
            }
        }
    }
}

/**
 * Precondition for this and every handler below: itemState must hold an OfferCardItem, or the cast
 * throws ClassCastException.
 */
private fun offerTakeTaskClick(
    navigationTakeTask: (item: OfferCardItem, id: List<Int>) -> Unit,
    itemState: State<*>,
    viewModel: OfferCardScreenViewModel,
    id: Int,
) {
    /**
     * Обработка нажатия на кнопку "Взять в работу" на активной вакансии
     */
    val item = itemState.value as OfferCardItem

    // toMutableList makes a new list, so adding the id leaves the view model's selection
    // unchanged. Example: with selectedShifts [3, 5], a tap with 9 sends [3, 5, 9], and a tap with
    // 5 sends [3, 5].
    val moreTasksItem = viewModel.selectedShifts.toMutableList()

    // The tapped id goes last, after the ids already collected by the view model, unless they hold it.
    if (id !in moreTasksItem) moreTasksItem.add(id)

    navigationTakeTask.invoke(
        item,
        moreTasksItem.toList()
    )
}

/**
 * Handles banner taps on the card. The id passed to navigateBanner is the card's offerId, whatever
 * the banner is.
 */
private fun offerBannerClick(
    navigateBanner: (id: Int, banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    itemState: State<*>,
    banner: OfferCardBannerItem,
    openType: OfferBannerOpenType,
) {
    /**
     * Обработка нажатия на баннер на активной вакансии
     */
    val item = itemState.value as OfferCardItem

    // Every banner navigates with the card's id.
    navigateBanner.invoke(item.offerId, banner, openType)
}

/**
 * Handles a tap on a shift in the card's preview. The view model records the shift and updates its
 * default selection, then shift-select navigation gets the offer, the tapped shift's id, the
 * offer's shifts and the List state.
 */
private fun offerShiftClick(
    viewModel: OfferCardScreenViewModel,
    navigationShiftSelect: (
        item: OfferCardItem,
        id: Int,
        shifts: List<OffersCardShiftItem>,
        shiftsState: OfferShiftsState,
    ) -> Unit,
    itemState: State<*>,
    shift: OffersCardShiftItem,
) {
    /**
     * Обработка нажатия на смену
     */

    viewModel.updateSelectedShifts(shift)
    // Both view-model updates run before navigationShiftSelect is invoked.
    viewModel.updateDefaultSelectedShifts()

    val item = itemState.value as OfferCardItem

    // item.shifts is the offer's own list, not the default-shifts State the preview was drawn
    // from.
    navigationShiftSelect.invoke(
        item,
        shift.id,
        item.shifts,
        OfferShiftsState.List
    )
}

/**
 * Handles the preview's "more shifts" button; navigationMoreShifts receives the id of the offer
 * current at tap time.
 */
private fun offerMoreShiftsClick(
    navigationMoreShifts: (id: Int) -> Unit,
    itemState: State<*>,
    id: Int,
) {
    /**
     * Обработка нажатия на все доступные смены
     */
    val item = itemState.value as OfferCardItem

    navigationMoreShifts.invoke(
        item.offerId
    )
}

/**
 * Take action in the date layout. Example: if the default shifts hold ids 4 (not selected) and 7
 * (selected) and the tap carries 12, navigation gets [7, 12]. If no default shift is selected, the
 * first entry is the card's offerId.
 */
private fun offerTakeTaskClickShifts(
    navigationTakeTask: (item: OfferCardItem, id: List<Int>) -> Unit,
    itemState: State<*>,
    viewModel: OfferCardScreenViewModel,
    id: Int,
) {
    /**
     * Обработка взятия в работу на доступных сменах
     */
    val item = itemState.value as OfferCardItem

    // The default shift (the first selected one, else the card's own) is read straight from the
    // view model's flow at tap time, not through the collected State.
    val defaultShift = viewModel.defaultShiftsData.value.firstOrNull { it.selected }?.id ?: item.offerId

    navigationTakeTask.invoke(
        item,
        listOf(defaultShift, id)
    )
}

/**
 * Shift tap in the date layout. It takes the same steps as offerShiftClick: record the shift,
 * update the default selection, then open shift selection in the List state.
 */
private fun offerShiftClickShifts(
    viewModel: OfferCardScreenViewModel,
    navigationShiftSelect: (
        item: OfferCardItem,
        id: Int,
        shifts: List<OffersCardShiftItem>,
        shiftsState: OfferShiftsState,
    ) -> Unit,
    itemState: State<*>,
    shift: OffersCardShiftItem,
) {
    /**
     * Обработка нажатия на смену на странице доступных смен
     */

    viewModel.updateSelectedShifts(shift)
    viewModel.updateDefaultSelectedShifts()

    val item = itemState.value as OfferCardItem

    navigationShiftSelect.invoke(
        item,
        shift.id,
        item.shifts,
        OfferShiftsState.List
    )
}

private fun offerBannerClickShifts(
    navigateBanner: (id: Int, banner: OfferCardBannerItem, openType: OfferBannerOpenType) -> Unit,
    itemState: State<*>,
    banner: OfferCardBannerItem,
    openType: OfferBannerOpenType,
) {
    /**
     * Обработка нажатия на баннер на странице доступных смен
     */
    val item = itemState.value as OfferCardItem

    // Same routing as the active-card banner handler.
    navigateBanner.invoke(item.offerId, banner, openType)
}

/**
 * Load-more for the shifts list. Example: with completedShiftsState false and offsetShiftsState 20
 * for offer 15, it calls onLoadMoreShifts(15, 20); once completed is true, further taps do
 * nothing. Because the states are typed State<*>, completed must hold a Boolean and offset an Int,
 * or the casts throw.
 */
private fun offerDateLoadMore(
    completedShiftsState: State<*>,
    onLoadMoreShifts: (id: Int, offset: Int) -> Unit,
    itemState: State<*>,
    offsetShiftsState: State<*>,
) {
    /**
     * Обработка нажатия на кнопку "Загрузить еще смены"
     */
    if (completedShiftsState.value as Boolean) return

    onLoadMoreShifts(
        (itemState.value as OfferCardItem).offerId,
        offsetShiftsState.value as Int
    )
}

/**
 * Navigation bar for the two shifts states. Default shows the offer title with the favorite
 * toggle; List shows the date title without it. Both back actions match the BackHandler in
 * OfferCardScreen.
 */
@Composable
private fun OfferCardScreenViewModel.NavigationContent(
    offerCardScreenItem: OfferCardScreenItem,
    offerCardItem: OfferCardItem,
    isFavorite: Boolean,
    offerCardState: OfferCardState,
    offerShiftsState: OfferShiftsState,
    onBackClick: () -> Unit,
    onFavoriteClick: (projectId: Long, isLiked: Boolean) -> Unit,
) {
    /** переменная для получения контекста */
    val context = LocalContext.current

    /** переменная для получения цвета */
    val colorText = ContextCompat.getColor(context, R.color.color_black_140)

    /** создание переходов */
    when (offerShiftsState) {
        /** стандарнтное состояние */
        OfferShiftsState.Default -> {
            // Keyed on the view model and onBackClick, so the same lambda instance survives
            // recompositions and is rebuilt only when either of them changes.
            NavigationBar(
                leadingClick = remember(this, onBackClick) {
                    {
                        clearData()
                        onBackClick()
                    }
                },
                centralContent = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        /** название информации оффера */
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F),
                            textState = TextState.H4,
                            text = offerCardScreenItem.title,
                            textColor = colorText,
                            textSoftWrap = false,
                            textMaxLines = 1,
                        )

                        /** добавления на избранное */
                        if (offerCardState != OfferCardState.Unauthorized) {
                            // Hidden for Unauthorized; for Loading and Deleted it is shown but
                            // ignores taps. The favorite is identified by projectId, not by the
                            // offer id.
                            FavoriteImage(
                                dapId = offerCardItem.projectId,
                                isChecked = isFavorite,
                                state = offerCardState,
                                onFavoriteClicked = onFavoriteClick,
                            )
                        }
                    }
                }
            )
        }
        /** список шифтов */
        OfferShiftsState.List -> {
            // Keyed only on the view model, because this action uses no outside callback.
            NavigationBar(
                leadingClick = remember(this) {
                    {
                        setStateShifts(OfferShiftsState.Default)
                        updateDefaultsShifts()
                    }
                },
                centralContent = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        /** название информации оффера */
                        TextContent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1F),
                            textState = TextState.H4,
                            text = offerCardScreenItem.titleDate,
                            textColor = colorText,
                            textSoftWrap = false,
                            textMaxLines = 1,
                        )
                    }
                }
            )
        }
    }
}

/**
 * Screen-level card wrapper: it reads fixed sizes and colors, owns the scroll state, reports the
 * offer as viewed when scrolled to the end, and wraps the layout overload in pull-to-refresh.
 */
@Composable
private fun OfferActive(
    state: OfferCardTextState,
    cardState: OfferCardState,
    shiftsState: OfferShiftsState,
    item: OfferCardItem,
    screenItem: OfferCardScreenItem,
    shiftItems: State<List<OffersCardShiftItem>>,
    tasks: Set<OfferCardTasksItem>,
    isRefreshing: State<Boolean>,
    isLoading: State<Boolean>,
    onPriceRangeChange: (Double, Double, String) -> Unit,
    onTaskClick: (Int) -> Unit,
    onShiftClick: (Int) -> Unit,
    onStepClick: (Int) -> Unit,
    onPriceClick: (Int) -> Unit,
    onBannerClick: (OfferCardBannerItem, OfferBannerOpenType) -> Unit,
    onItemClick: (Int) -> Unit,
    onShiftItemClick: (OffersCardShiftItem) -> Unit,
    onShiftIndexChange: (Int) -> Unit,
    onTitleSubmit: (String, List<OffersCardPriceItem>) -> Unit,
    onTextChange: (String) -> Unit,
    onBannerDismiss: (OfferCardBannerItem) -> Unit,
    onScreenReloadClick: () -> Unit,
    onOfferVisible: (Int) -> Unit,
    onRefresh: (Int) -> Unit,
) {
    val padding96 = ComposeConstants.Value96.value.dp
    val padding32 = ComposeConstants.Value32.value.dp
    val padding16 = ComposeConstants.Value16.value
    val paddingV = ComposeConstants.Value8.value
    val paddingSmall = ComposeConstants.Value2.value
    val paddingH = ComposeConstants.Value12.value
    val buttonHeight = ComposeConstants.Value56.value
    val secondPadding32 = ComposeConstants.Value32.value
    val activeColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val activeBgColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)
    val outlineColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val lightBlueColor = ContextCompat.getColor(LocalContext.current, R.color.color_blue_10)

    // Created here, not inside the layout, so the end-of-scroll check below reads the same state
    // the column scrolls.
    val scrollState = rememberScrollState()

    when (cardState) {
        // These states only log a message; no viewed report is set up for them.
        OfferCardState.Loading,
        OfferCardState.Unauthorized -> Timber.d(LogsMessages.NoActionRequired.message, LogsMessages.NoActionRequired)

        else -> {
            // The offer counts as viewed once the content is scrolled to its end
            val atEnd = scrollState.value == scrollState.maxValue
            // The effect is keyed on the offer and on reaching the end, so the callback runs once
            // each time the content reaches its end, not on every recomposition.
            LaunchedEffect(item.offerId, atEnd) {
                // When the content fits on screen, maxValue and value are both 0, so atEnd is true
                // and onOfferVisible, which is onLoadMore, runs on first composition.
                if (atEnd) onOfferVisible(item.offerId)
            }
        }
    }
    // isRefreshing is the loading-top State. A pull calls onReload with the current offer id, and
    // the lambda is rebuilt only when onRefresh or item changes.
    LoadingPullToRefresh(
        modifier = Modifier.background(Color.White),
        isRefreshing = isRefreshing,
        onRefresh = remember(onRefresh, item) { { onRefresh(item.offerId) } },
    ) {
        // The layout overload takes generic names, and this argument list is the only place that
        // ties them to screen actions. Changing a pairing here changes which navigation a tap
        // triggers.
        OfferActive(
            scrollState = scrollState,
            bottomPadding = padding96,
            textState = state,
            buttonHeight = padding32,
            onBannerOpen = onBannerClick,
            onItemAction = onStepClick,
            item = item,
            state = cardState,
            screenItem = screenItem,
            onRecommenderClick = onItemClick,
            sectionPadding = padding16,
            shiftsState = shiftsState,
            dataState = shiftItems,
            onShiftsAction = onPriceRangeChange,
            onFirstAction = onShiftItemClick,
            onSecondAction = onShiftIndexChange,
            onThirdAction = onTitleSubmit,
            onFourthAction = onTextChange,
            onFifthAction = onBannerDismiss,
            onTitleAction = onTaskClick,
            onDescriptionAction = onPriceClick,
            tasks = tasks,
            tasksState = isLoading,
            onTaskAction = onShiftClick,
            backgroundColor = lightBlueColor,
            cornerRadius = paddingH,
            contentPadding = paddingV,
            titlePaddingTop = paddingSmall,
            textColor = outlineColor,
            infoBackgroundColor = activeBgColor,
            infoSize = buttonHeight,
            onInfoClick = onScreenReloadClick,
            infoIconColor = activeColor,
            infoIconSize = secondPadding32,
        )
    }
}

/**
 * Stacks banners with even spacing between them and a gap below the last one; each banner gets the
 * same two callbacks.
 */
@Composable
private fun OfferBanners(
    banners: List<OfferCardBannerItem>,
    onBannerClick: (OfferCardBannerItem) -> Unit,
    onBannerDismiss: (OfferCardBannerItem) -> Unit,
) {
    val bottomPadding = ComposeConstants.Value16.value.dp
    val spacing = ComposeConstants.Value8.value.dp
    Column(
        modifier = Modifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Banners are drawn in list order.
        for (banner in banners) {
            OfferBanner(banner, onBannerClick, onBannerDismiss)
        }
    }
}

/**
 * Main card block: banners, job-price badge, brand row, name, cost, job-price block, tags, map and
 * a shift preview, all inside a white box with rounded bottom corners.
 */
@Composable
private fun OfferMainData(
    item: OfferCardItem,
    screenItem: OfferCardScreenItem,
    state: OfferShiftsState,
    shiftItems: State<List<OffersCardShiftItem>>,
    onMapClick: (Double, Double, String) -> Unit,
    onBannerClick: (OfferCardBannerItem) -> Unit,
    onShiftClick: (OffersCardShiftItem) -> Unit,
    onMoreClick: (Int) -> Unit,
    onJobPriceSelect: (String, List<OffersCardPriceItem>) -> Unit,
    onJobPriceTitleSelect: (String) -> Unit,
    onBannerAction: (OfferCardBannerItem) -> Unit
) {
    val value16Dp = ComposeConstants.Value16.value.dp
    val value8Dp = ComposeConstants.Value8.value.dp
    val value20Dp = ComposeConstants.Value20.value.dp
    // The first padding is the gap below the white box; the padding after the background insets
    // the content from the sides and bottom inside it.
    Column(
        modifier = Modifier
            .padding(bottom = value16Dp)
            .background(
                Color.White,
                RoundedCornerShape(
                    bottomEnd = value20Dp,
                    bottomStart = value20Dp
                )
            )
            .padding(
                start = value16Dp,
                end = value16Dp,
                bottom = value16Dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty banner list is skipped entirely, so its bottom gap does not appear either.
        if (item.banner.isNotEmpty()) {
            OfferBanners(
                banners = item.banner,
                onBannerClick = onBannerClick,
                onBannerDismiss = onBannerAction
            )
        }

        // The JobPrice type adds a badge above the brand and a price block after the cost; other
        // types show neither.
        if (item.typeState == OfferTypeState.JobPrice) {
            OfferJobPrice(screenItem.jobPriceBadgeText)
        }

        // Brand mark and brand name share one row; the name takes the remaining width through
        // weight.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            OfferBrand(item)
            OfferName(
                item.nameBrand, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }

        // The offer name is a second OfferName call below the brand row, with top spacing.
        OfferName(
            name = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = value8Dp)
        )
        OfferCost(item.price)

        if (item.typeState == OfferTypeState.JobPrice) {
            // onJobPriceSelect reaches navigationPrice, and onJobPriceTitleSelect reaches
            // navigationCalculator.
            OfferJobPriceBlock(
                item = item,
                navigationPrice = onJobPriceSelect,
                navigationCalculator = onJobPriceTitleSelect
            )
        }
        OfferTags(item)
        // A map tap passes two Doubles and a String to onMapClick, which is navigationMap(lat,
        // lon, address) on the screen.
        OfferMap(
            state,
            item,
            onMapClick
        )
        // The preview appears only when the default shifts list is non-empty. A shift tap goes to
        // offerShiftClick, and the more button goes to offerMoreShiftsClick.
        if (shiftItems.value.isNotEmpty()) {
            // The "more" callback passes the offer's id rather than the size of the shown items.
            OfferShifts(
                title = item.moreTasksTitle,
                button = item.moreShiftsButton,
                shifts = shiftItems.value,
                navigationSelected = onShiftClick,
                navigationMoreShifts = { onMoreClick(item.offerId) }
            )
        }
    }
}

/**
 * Header for the date layout. It repeats the brand, name, cost, tags and map steps of
 * OfferMainData, without banners, job price or the shift preview.
 */
@Composable
private fun OfferMainDateData(
    item: OfferCardItem,
    state: OfferShiftsState,
    onMapClick: (Double, Double, String) -> Unit
) {
    val value16Dp = ComposeConstants.Value16.value.dp
    val value8Dp = ComposeConstants.Value8.value.dp
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = value16Dp, end = value16Dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            OfferBrand(item)
            OfferName(
                item.nameBrand, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }

        OfferName(
            item.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = value8Dp)
        )
        OfferCost(item.price)
        OfferTags(item)
        OfferMap(state, item, onMapClick)
    }
}

// Loading placeholder of the offer card screen: shimmer views arranged in
// boxes and columns, with sizes taken from the shared compose constants.
@Composable
private fun OfferLoading() {
    val dp4 = ComposeConstants.Value4.value.dp
    val dp8 = ComposeConstants.Value8.value.dp
    val dp12 = ComposeConstants.Value12.value.dp
    val dp14 = ComposeConstants.Value14.value.dp
    val dp16 = ComposeConstants.Value16.value.dp
    val dp18 = ComposeConstants.Value18.value.dp
    val dp20 = ComposeConstants.Value20.value.dp
    val dp24 = ComposeConstants.Value24.value.dp
    val dp32 = ComposeConstants.Value32.value.dp
    val dp36 = ComposeConstants.Value36.value.dp
    val dp40 = ComposeConstants.Value40.value.dp
    val dp56 = ComposeConstants.Value56.value.dp
    val dp120 = ComposeConstants.Value120.value.dp
    val dp148 = ComposeConstants.Value148.value.dp
    ShimmerView(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The bottom padding keeps the scrolling placeholders clear of the bottom bar that the
            // Box draws over them.
            Column(
                modifier = Modifier
                    .padding(bottom = dp120)
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // First placeholder block, with rounded bottom corners like OfferMainData's white
                // box: a short bar, two bars at 70% width, a full-width bar and a tall rounded
                // one.
                Column(
                    modifier = Modifier
                        .padding(bottom = dp16)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                bottomStart = dp20,
                                bottomEnd = dp20
                            )
                        )
                        .padding(start = dp16, end = dp16, bottom = dp16)
                ) {
                    // fillMaxWidth with a fraction sets the bar to that share of the column's
                    // width, here 30%.
                    ShimmerItemView(modifier = Modifier
                        .height(dp36)
                        .fillMaxWidth(0.3f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp18)
                        .fillMaxWidth(0.7f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp32)
                        .fillMaxWidth(0.7f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp24)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp148)
                        .fillMaxWidth(), cornerRadius = dp12)
                }

                // Second placeholder block, rounded on all corners: two heading bars, nine
                // full-width thin lines, another heading bar, then eight more thin lines.
                Column(
                    modifier = Modifier
                        .padding(bottom = dp16)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(size = dp20)
                        )
                        .padding(start = dp16, end = dp16, bottom = dp16)
                ) {
                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp16)
                        .height(dp24)
                        .fillMaxWidth(0.7f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp18)
                        .fillMaxWidth(0.5f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp16)
                        .height(dp18)
                        .fillMaxWidth(0.5f))

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp8)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())

                    ShimmerItemView(modifier = Modifier
                        .padding(top = dp4)
                        .height(dp14)
                        .fillMaxWidth())
                }
            }

            // Bottom placeholder aligned like the card's action button and drawn over the
            // scrolling column.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .align(Alignment.BottomCenter)
            ) {
                ShimmerItemView(modifier = Modifier
                    .padding(horizontal = dp16).padding(top = dp16, bottom = dp40)
                    .height(dp56)
                    .fillMaxWidth())
            }
        }
    }
}
