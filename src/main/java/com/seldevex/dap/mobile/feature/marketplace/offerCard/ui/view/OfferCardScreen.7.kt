package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.uikit.refresh.LoadingPullToRefresh
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTextState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import timber.log.Timber

/**
 * Renders an active offer card inside pull-to-refresh and reports the offer as viewed once it is
 * scrolled to the end. Every callback and state is passed through to OfferActiveContent.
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
    val padding16 = ComposeConstants.Value16.value.dp
    // paddingV, paddingSmall and paddingH are passed on as padding8, padding2 and padding12.
    val paddingV = ComposeConstants.Value8.value.dp
    val paddingSmall = ComposeConstants.Value2.value.dp
    val paddingH = ComposeConstants.Value12.value.dp
    val buttonHeight = ComposeConstants.Value56.value.dp
    // This equals padding32 but is passed as its own argument.
    val secondPadding32 = ComposeConstants.Value32.value.dp
    // These are ARGB Ints from resources, not Compose Colors.
    val activeColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_100)
    val activeBgColor = ContextCompat.getColor(LocalContext.current, R.color.color_purple_10)
    val outlineColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val lightBlueColor = ContextCompat.getColor(LocalContext.current, R.color.color_blue_10)

    // The same ScrollState is shared with OfferActiveContent, so the end-of-content check reads
    // the position the user actually scrolls.
    val scrollState = rememberScrollState()

    when (cardState) {
        // Loading and Unauthorized never count as viewed; they only log.
        OfferCardState.Loading,
        OfferCardState.Unauthorized -> Timber.d(LogsMessages.NoActionRequired.message, LogsMessages.NoActionRequired)

        else -> {
            // The offer counts as viewed once the content is scrolled to its end
            if (scrollState.value == scrollState.maxValue) {
                // This runs during composition and reads scrollState.value, so it runs again on
                // each scroll change. While the content stays at its end, every recomposition
                // calls this again, so the receiver must tolerate repeated calls for the same
                // offerId.
                onOfferVisible(item.offerId)
            }
        }
    }
    // Keyed on onRefresh and item, so the reload lambda changes only when the offer or callback
    // does and always refreshes the current offerId.
    LoadingPullToRefresh(
        modifier = Modifier.background(Color.White),
        isRefreshingFlow = isRefreshing,
        onReloadClick = remember(onRefresh, item) { { onRefresh(item.offerId) } },
    ) {
        OfferActiveContent(
            scrollState = scrollState,
            padding96 = padding96,
            state = state,
            padding32 = padding32,
            onBannerClick = onBannerClick,
            onStepClick = onStepClick,
            cardItem = item,
            cardState = cardState,
            screenItem = screenItem,
            onItemClick = onItemClick,
            padding16 = padding16,
            shiftsState = shiftsState,
            shiftItems = shiftItems,
            onPriceRangeChange = onPriceRangeChange,
            onShiftItemClick = onShiftItemClick,
            onShiftIndexChange = onShiftIndexChange,
            onTitleSubmit = onTitleSubmit,
            onTextChange = onTextChange,
            onBannerDismiss = onBannerDismiss,
            onTaskClick = onTaskClick,
            onPriceClick = onPriceClick,
            tasks = tasks,
            isLoading = isLoading,
            onShiftClick = onShiftClick,
            lightBlueColor = lightBlueColor,
            padding12 = paddingH,
            padding8 = paddingV,
            padding2 = paddingSmall,
            outlineColor = outlineColor,
            activeBgColor = activeBgColor,
            buttonHeight = buttonHeight,
            onRetryClick = onScreenReloadClick,
            activeColor = activeColor,
            secondPadding32 = secondPadding32,
        )
    }
}

/**
 * Stacks banners in list order with an 8dp gap between them and 16dp below. An empty list still
 * leaves the 16dp bottom padding.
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
        for (banner in banners) {
            OfferBanner(banner, onBannerClick, onBannerDismiss)
        }
    }
}
