package com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.view.blocks.OfferMap
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferBrand
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferCost
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferJobPrice
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferJobPriceBlock
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferName
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferShifts
import com.seldevex.dap.mobile.uikit.screens.offerCard.blocks.OfferTags
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardScreenItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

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
    // Modifier order matters here. The first bottom padding is an outer gap left unpainted below
    // the card. The background then paints white with rounded bottom corners only. The last
    // padding insets the content inside that white area. Reordering them changes what gets
    // painted.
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
        // Banners are skipped entirely when the list is empty.
        if (item.banner.isNotEmpty()) {
            OfferBanners(
                list = item.banner,
                onClick = onBannerClick,
                onAction = onBannerAction
            )
        }

        // JobPrice offers get both this badge and OfferJobPriceBlock below. Both checks test the
        // same typeState, so they always appear together.
        if (item.typeState == OfferTypeState.JobPrice) {
            OfferJobPrice(screenItem.jobPriceBadgeText)
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            OfferBrand(item)
            // weight(1f) gives the brand name only the width left after OfferBrand is measured, so
            // a long name wraps instead of pushing the logo out.
            OfferName(
                item.nameBrand, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }

        OfferName(
            text = item.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = value8Dp)
        )
        OfferCost(item.price)

        if (item.typeState == OfferTypeState.JobPrice) {
            OfferJobPriceBlock(
                item = item,
                onJobPriceSelect = onJobPriceSelect,
                onJobPriceTitleSelect = onJobPriceTitleSelect
            )
        }
        OfferTags(item)
        OfferMap(
            state,
            item,
            onMapClick
        )
        // Reading shiftItems.value here subscribes this composable to the State, so it recomposes
        // when the list changes. An empty list hides the whole shifts block, including its "more"
        // button.
        if (shiftItems.value.isNotEmpty()) {
            // The "more" callback passes item.shiftList rather than the size of the shown items.
            OfferShifts(
                moreTasksTitle = item.moreTasksTitle,
                moreShiftsButtonName = item.moreShiftsButton,
                items = shiftItems.value,
                onItemClick = onShiftClick,
                onMoreClick = { onMoreClick(item.shiftList) }
            )
        }
    }
}

/**
 * Reduced header with no banners, job price or shifts. Its plain white background has no rounded
 * corners or outer bottom gap.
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
