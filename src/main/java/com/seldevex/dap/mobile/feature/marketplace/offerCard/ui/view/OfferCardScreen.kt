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

/**
 * Scrollable offer body with one bottom action overlaid on it, chosen by textState and state.
 * Colors arrive as ARGB Ints and sizes as Float dp values, and they are converted where they are
 * used.
 */
@Composable
private fun OfferActive(
    scrollState: ScrollState,
    bottomPadding: Dp,
    textState: OfferCardTextState,
    buttonHeight: Dp,
    onBannerOpen: (OfferCardBannerItem, OfferBannerOpenType) -> Unit,
    onItemAction: (OfferCardItem) -> Unit,
    item: OfferCardItem,
    state: OfferCardState,
    screenItem: OfferCardScreenItem,
    onRecommenderClick: (OfferCardItem) -> Unit,
    sectionPadding: Float,
    shiftsState: OfferShiftsState,
    dataState: State<Map<String, OfferCardDataFieldState>>,
    onShiftsAction: (OfferCardListItem, OfferListItemState, OfferListItemActionState) -> Unit,
    onFirstAction: (String) -> Unit,
    onSecondAction: (String) -> Unit,
    onThirdAction: (String, String) -> Unit,
    onFourthAction: (String) -> Unit,
    onFifthAction: (String) -> Unit,
    onTitleAction: (String) -> Unit,
    onDescriptionAction: (String) -> Unit,
    tasks: MutableSet<OfferCardTaskItem>,
    tasksState: State<OfferMoreTasksState>,
    onTaskAction: (String) -> Unit,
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
    // The Box stacks its children, so every button added after the Column is drawn over the
    // scrolled content rather than below it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The padding comes after verticalScroll, so it sits inside the scrolled content. That
        // lets the last block scroll clear of the overlaid button, which is why bottomPadding
        // should be at least the button height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background is applied before the padding, so the bottom sectionPadding gap is
            // also painted white.
            val descriptionModifier = Modifier
                .background(Color.White)
                .padding(bottom = sectionPadding.dp)

            Box(
                modifier = descriptionModifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The Taken state shows textTaken. Expired, Active and Recommender show
                // textRecommender. Any other state leaves this box empty apart from its white
                // bottom gap.
                when (state) {
                    OfferCardState.Taken -> {
                        // The order of modifiers sets the insets. The outer padding insets the
                        // card from the screen edges, the background fills the inset area with
                        // rounded corners, and the inner padding insets the text. For example,
                        // sectionPadding 16 and contentPadding 12 put the text 28dp from the
                        // screen edge.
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
                                text = screenItem.textTaken,
                                textColor = textColor
                            )
                        }
                    }

                    OfferCardState.Expired,
                    OfferCardState.Active,
                    OfferCardState.Recommender -> {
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

            // Banner taps from the main data are tagged Banner, while the document button below
            // tags Button. This lets onBannerOpen tell the two sources apart for the same banner.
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

            OfferDescription(
                screenItem.titleDescription,
                screenItem.buttonShare,
                item,
                onTitleAction = onTitleAction,
                onDescriptionAction = onDescriptionAction
            )

            OfferMoreTasks(item, tasks, tasksState, onTaskAction)
        }

        // Only one textState branch can draw. Each branch shows its button only when the label is
        // non-empty, so an empty label hides the action entirely.
        if (textState is OfferCardTextActiveState) {
            if (textState.button.isNotEmpty()) {
                // The white background keeps scrolled content from showing through behind the
                // button row.
                val buttonMod = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .background(Color.White)

                Row(
                    modifier = buttonMod,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weight makes the main button take whatever width the optional info box
                    // leaves.
                    val buttonModifier: Modifier = Modifier.weight(1f)

                    ActiveBlurButton(
                        modifier = buttonModifier,
                        text = textState.button,
                        buttonState = ButtonState.LargePurple,
                        minHeight = buttonHeight,
                        onClick = { onItemAction(item) }
                    )

                    if (item.buttonInfo) {
                        // The interaction source is remembered so it survives recomposition.
                        // Combined with indication = null, taps on the info box show no ripple.
                        val interactionSource = remember { MutableInteractionSource() }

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
                            // The icon's own align(Center) overrides the Box's TopStart alignment,
                            // so the icon is centred in the infoSize square.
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
                val buttonModifier = Modifier
                    .align(alignment = Alignment.BottomCenter)

                ActiveBlurButton(
                    modifier = buttonModifier,
                    text = textState.button,
                    buttonState = ButtonState.LargePurple,
                    minHeight = buttonHeight,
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

                ActiveBlurButton(
                    modifier = buttonModifier,
                    text = textState.button,
                    buttonState = ButtonState.LargePurple,
                    minHeight = buttonHeight,
                    onClick = { onItemAction(item) }
                )
            }
        }

        // This button is drawn after the textState button at the same BottomCenter position. When
        // both are present, this one is drawn on top.
        when (state) {
            OfferCardState.Expired,
            OfferCardState.Active,
            OfferCardState.Recommender,
            OfferCardState.Taken -> {
                // An empty buttonRecommender label suppresses this button in every listed state.
                if (screenItem.buttonRecommender.isNotEmpty()) {
                    val buttonModifier = Modifier.align(alignment = Alignment.BottomCenter)

                    ActiveBlurButton(
                        modifier = buttonModifier,
                        text = screenItem.buttonRecommender,
                        buttonState = ButtonState.LargePurple,
                        minHeight = buttonHeight,
                        onClick = { onRecommenderClick(item) }
                    )
                }
            }

            else -> {} // Ничего не показывать
        }
    }
}
