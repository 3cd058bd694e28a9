/*
 * Shows marketplace offers grouped under date headers in a scrolling list, with sticky headers and
 * reports of which offers the user has actually seen. The list's layout info is reduced to the
 * indices of fully visible rows. Those indices are mapped back to offers in the same
 * header-then-items order the LazyColumn is built in, and the offer ids are passed to
 * eventOffersViewed. Each header writes its own title into two shared states as it moves, and
 * every header reads them to animate its background and shadow. The end button is drawn inside the
 * list when the list scrolls, and pinned in the surrounding Box when it does not.
 */
package com.seldevex.dap.mobile.uikit.screens.offers.blocks

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.TaskBanners
import com.seldevex.dap.mobile.uikit.block.TaskBlock
import com.seldevex.dap.mobile.uikit.block.TaskHeaderBlock
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.AlignState
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

@Composable
fun OffersMainContent(
    showAllButton: Boolean = true,
    listState: LazyListState,
    loadingBottom: State<Boolean>,
    offersItems: State<List<MarketplaceListItems>>,
    onBannerClick: (OffersListBanner) -> Unit,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    eventOffersViewed: (List<Int>) -> Unit,
    eventQuestionsViewed: () -> Unit,
    onSupportClick: () -> Unit,
    onMainClick: () -> Unit
) {
    // Paddings and elevation come from shared constants; shadowElevation is the elevation an
    // active header animates to.
    val shadowElevation = ComposeConstants.Value16.value.dp
    val headerVerticalPadding = ComposeConstants.Value8.value.dp
    val endTextPadding = ComposeConstants.Value16.value.dp
    // Hold the title of the header last seen near the top (active) or above the list's top edge
    // (stuck). Nothing here clears them, so each keeps the last key written until another header
    // overwrites it.
    val activeStickyHeaderItem = remember { mutableStateOf<String?>(null) }
    val stuckStickyHeaderItem = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // Colour resources are resolved to ARGB ints and wrapped in Color where used; the solid
    // variant marks a pinned header while the list is scrolled.
    val whiteColor = ContextCompat.getColor(context, R.color.color_white)
    val solidWhiteColor = ContextCompat.getColor(context, R.color.color_white_solid)

    // Recomputed only when the layout info it reads changes; it yields the list indices of rows
    // lying wholly inside the viewport.
    val fullyVisibleIndices = remember {
        derivedStateOf {
            val visibleItems: MutableList<LazyListItemInfo> = listState.layoutInfo.visibleItemsInfo.toMutableList()
            val fullOrPartiallyVisibleItems = listState.layoutInfo.run {
                if (visibleItems.isEmpty()) return@run emptyList<LazyListItemInfo>()
                // Bound for a row's bottom edge: a row at offset 900 with size 200 ends at 1100,
                // so against a bound of 1000 it is cut off and dropped.
                val viewportHeight = viewportEndOffset + viewportStartOffset
                // Remove partly visible last item in the list
                if (visibleItems.last().let { it.offset + it.size } > viewportHeight) {
                    visibleItems.removeAt(visibleItems.size - 1)
                }
                // ...and the first one
                if (visibleItems.firstOrNull()?.let { it.offset < viewportStartOffset } == true) {
                    // firstOrNull covers the case where the bottom check already removed the only
                    // visible row; a row whose offset is above the viewport start is cut at the
                    // top. At most one row is dropped at each end.
                    visibleItems.removeAt(0)
                }
                visibleItems
            }.map { it.index }
            fullOrPartiallyVisibleItems
        }
    }

    // While bottom loading is on, the effect leaves composition and is cancelled; once loading
    // ends, it is composed again and runs with the current indices.
    if(!loadingBottom.value) {
        // Keyed on the derived index list, so it restarts only when the set of fully visible rows
        // changes.
        LaunchedEffect(fullyVisibleIndices.value) {
            // Rebuilds a flat list in the LazyColumn's order (a header title, then that group's
            // items), so a list index points straight at the matching element.
            val listOfAllOffersItems: MutableList<Any>  = mutableListOf()
            val listOfAllOffers: MutableList<Int>  = mutableListOf()
            offersItems.value.forEach {
                // The title only fills the header's slot: with groups of 3 and 2 items, index 0 is
                // the first title, 1 to 3 are its items, 4 is the second title and 5 to 6 are its
                // items.
                listOfAllOffersItems.add(it.dateItem.title)
                listOfAllOffersItems.addAll(it.items)
            }
            fullyVisibleIndices.value.forEach {
                // An index beyond the flat list gives null and is ignored.
                val item = listOfAllOffersItems.getOrNull(it)
                if(item is MarketplaceItem.MarketplaceOffer) {
                    listOfAllOffers.add(item.id)
                }
                if(item is MarketplaceItem.MarketplaceQuestion) {
                    // Called once for each visible question row, so it may fire several times in
                    // one run, or not at all.
                    eventQuestionsViewed()
                }
            }
            // Called once per run, even when no visible row is an offer and the list is empty.
            eventOffersViewed(listOfAllOffers)
        }
    }

    //Offers
    Box(
        modifier = Modifier
            .testTag("Offers")
            .background(Color(whiteColor)),
        contentAlignment = Alignment.TopStart
    ) {
        // Shares listState with the visibility tracking above and with the scroll checks that
        // decide where the end button goes.
        LazyColumn(
            state = listState,
        ) {
            // This counter is advanced while the list is built, and each header and item keeps
            // the position it was given then.
            var index = 0
            offersItems.value.forEach { offer ->
                val key = offer.dateItem.title
                val headerIndex = index++
                stickyHeader {
                    // Header thresholds in pixels: 30 dp for becoming active, and 0 for being
                    // stuck above the list's top.
                    val topOffset = ComposeConstants.Value30.value.getPxFromDp(LocalContext.current)
                    val bottomOffset = ComposeConstants.Value0.value.getPxFromDp(LocalContext.current)
                    // The background is solid white only for an active or stuck header while the
                    // first visible item is scrolled past its top (offset above zero). Every other
                    // case, including offset zero, stays plain white.
                    val animatedColor: Color by animateColorAsState(
                        targetValue = if(key == activeStickyHeaderItem.value || key == stuckStickyHeaderItem.value) {
                            if(listState.firstVisibleItemScrollOffset > 0) {
                                Color(solidWhiteColor)
                            } else {
                                Color(whiteColor)
                            }
                        } else {
                            Color(whiteColor)
                        },
                        animationSpec =
                        tween(100, easing = LinearEasing), label = "",
                    )
                    // Shadow colour and elevation animate in only for the active header, so a
                    // header that is merely stuck gets no shadow. All three animations run for 100
                    // ms, linearly.
                    val animatedShadowColor: Color by animateColorAsState(
                        targetValue = if(key == activeStickyHeaderItem.value) {
                            Color.Black.copy(alpha = 0.08f)
                        } else {
                            Color.Transparent
                        },
                        animationSpec =
                        tween(100, easing = LinearEasing), label = "",
                    )
                    val animatedElevation by animateDpAsState(
                        targetValue = if(key == activeStickyHeaderItem.value) {
                            shadowElevation
                        } else {
                            0.dp
                        },
                        animationSpec =
                            tween(100, easing = LinearEasing), label = "",
                    )
                    // Takes the position this header was given when the list was built.
                    val localIndex = headerIndex
                    // On each placement the header's y within its parent is checked. Below 0 px it
                    // is recorded as stuck, from 0 up to the 30 dp threshold it is recorded as
                    // active, and at or past the threshold nothing is written.
                    TaskHeaderBlock(
                        offer.dateItem,
                        Modifier
                            .itemPosition(localIndex)
                            .onGloballyPositioned { coordinate ->
                                if (coordinate.positionInParent().y < bottomOffset) {
                                    stuckStickyHeaderItem.value = key
                                } else {
                                    if (coordinate.positionInParent().y < topOffset) {
                                        activeStickyHeaderItem.value = key
                                    }
                                }
                            }
                            .shadow(elevation = animatedElevation, spotColor = animatedShadowColor)
                            .background(animatedColor),
                        headerVerticalPadding
                    )
                }
                // A group's items take the positions right after its header. For a first group of
                // 3 items, firstItemIndex is 1, the items get 1, 2 and 3, and index moves to 4 for
                // the next header.
                val firstItemIndex = index
                index += offer.items.size
                itemsIndexed(offer.items) { offerItemIndex, item ->
                    when (item) {
                        is MarketplaceItem.MarketplaceOffer -> {
                            // The last argument is true for every item except the group's last; in
                            // a group of 3, only offerItemIndex 2 passes false.
                            TaskBlock(
                                item,
                                onClick,
                                onLongClick,
                                Modifier.itemPosition(firstItemIndex + offerItemIndex),
                                offerItemIndex < offer.items.size - 1
                            )
                        }

                        is MarketplaceItem.MarketplaceBanner -> {
                            TaskBanners(
                                Modifier,
                                item.banners.banners,
                                onBannerClick
                            )
                        }

                        is MarketplaceItem.MarketplaceEndItem -> {
                            TextContent(
                                Modifier.padding(endTextPadding),
                                textState = TextState.SiriusTextFieldsMedium,
                                alignState = AlignState.Center,
                                text = item.title,
                                color = R.color.color_black_140
                            )
                        }

                        is MarketplaceItem.MarketplaceQuestion -> {
                            OffersQuestionContent(
                                Modifier,
                                item.supportTitle,
                                item.supportText,
                                item.supportButton,
                                navigationSupport = onSupportClick
                            )
                        }

                        is MarketplaceItem.MarketplaceEndButtonItem -> {
                            // Inside the list, an invisible copy of the button (alpha 0) always
                            // reserves its space. The visible button is drawn over it only when
                            // the list can scroll in either direction.
                            if(showAllButton) {
                                Box(
                                    modifier = Modifier,
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    OffersMainButtonContent(
                                        Modifier.alpha(0f),
                                        button = item.title
                                    )
                                    if(listState.canScrollForward || listState.canScrollBackward)
                                        OffersMainButtonContent(
                                            button = item.title,
                                            onChange = onMainClick
                                        )
                                }
                            }
                        }
                    }
                }
            }
            // An empty trailing row for the bottom loading state; it is added after all groups and
            // takes no value from the index counter.
            if (loadingBottom.value) {
                item {
                }
            }
        }
        // When the list fits without scrolling, the in-list button stays invisible, so the first
        // end-button item found across all groups is shown here instead, laid over the list inside
        // the Box.
        if(showAllButton) {
            if (!listState.canScrollForward && !listState.canScrollBackward) {
                offersItems.value.flatMap { it.items }
                    .firstOrNull { it is MarketplaceItem.MarketplaceEndButtonItem }?.let {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The weighted Spacer takes the Column's free height, so the button
                            // sits below it.
                            Spacer(modifier = Modifier.weight(1f))
                            OffersMainButtonContent(
                                button = (it as? MarketplaceItem.MarketplaceEndButtonItem)?.title
                                    ?: "",
                                onChange = onMainClick
                            )
                        }
                    }
            }
        }
    }
}
