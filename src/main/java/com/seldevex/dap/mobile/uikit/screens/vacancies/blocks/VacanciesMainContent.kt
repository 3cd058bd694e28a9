/*
 * Shows vacancies grouped under sticky date headers, with an optional spinner at the bottom, and
 * reports which offers and questions lie fully on screen. The effect and the LazyColumn both lay
 * items out per group as a date slot followed by that group's vacancies, so an index from the list
 * state points to the same element in both. Header positions feed pinnedDate and topDate, which
 * drive each header's colour and shadow animations. Viewing events are sent only while
 * loadingBottom is false.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancies.blocks

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.block.TaskHeaderBlock
import com.seldevex.dap.mobile.uikit.block.VacancyBlock
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceDateItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

@Composable
fun VacanciesMainContent(
    listState: LazyListState,
    loadingBottom: State<Boolean>,
    vacancyItems: State<List<VacancyListItems>>,
    onClick: (Int) -> Unit,
    onLongClick: (Int) -> Unit,
    eventOffersViewed: (List<Int>) -> Unit,
    eventQuestionsViewed: () -> Unit,
    ) {
    // Shadow elevation used for the header that currently holds pinnedDate; other headers animate
    // to 0.dp.
    val selectedHeight = ComposeConstants.Value16.value.dp
    val itemPadding = ComposeConstants.Value8.value.dp

    // Holds the date of the header whose y lies at or past topDateViewEndY but below
    // pinnedDateViewEndY; topDate holds the last date seen above topDateViewEndY. Neither is
    // cleared once set.
    val pinnedDate = remember { mutableStateOf<String?>(null) }
    var topDate = remember { mutableStateOf<String?>(null) }

    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val whiteColorSolid = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    // Indices of the items that lie entirely inside the viewport
    val fullyVisibleIndices = remember {
        // Re-evaluates when the read layout info changes, and notifies readers only when the
        // resulting index list differs.
        derivedStateOf {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isEmpty()) emptyList()
            else {
                // A mutable copy lets the partly visible edge items be trimmed without touching
                // the layout info.
                val visibleIndices = visibleItemsInfo.toMutableList()

                val lastItem = visibleIndices.last()
                // The sum of the end and start offsets is the bottom bound. With start 0 and end
                // 1000, an item at offset 900 with size 200 ends at 1100 and is dropped.
                val viewportHeight = listState.layoutInfo.viewportEndOffset + listState.layoutInfo.viewportStartOffset
                if (lastItem.offset + lastItem.size > viewportHeight) {
                    visibleIndices.removeAt(visibleIndices.size - 1)
                }

                // firstOrNull is needed because removing the last item can empty the list when
                // only one item is visible.
                val firstItem = visibleIndices.firstOrNull()
                // An item whose offset is above the start, such as -20 against 0, is partly
                // scrolled off and is dropped.
                if (firstItem != null && firstItem.offset < listState.layoutInfo.viewportStartOffset) {
                    visibleIndices.removeAt(0)
                }

                visibleIndices.map { it.index }
            }
        }
    }

    if (!loadingBottom.value)
        // Keyed on the index list, so the block restarts each time the fully visible set changes.
        LaunchedEffect(fullyVisibleIndices.value) {
            val offerIds = arrayListOf<Int>()
            // Mirrors the LazyColumn order: each date string fills its header's slot, with a null
            // date stored as an empty string.
            val listItems = mutableListOf<Any>()
            vacancyItems.value.forEach {
                val (dateStr, vacanciesForDate) = it
                listItems.add(dateStr ?: "")
                listItems.addAll(vacanciesForDate)
            }
            fullyVisibleIndices.value.forEach { index ->
                val vacancyItem = listItems.getOrNull(index)
                if (vacancyItem is MarketplaceItem.MarketplaceOffer) {
                    offerIds.add(vacancyItem.id)
                }
                if (vacancyItem is MarketplaceItem.MarketplaceQuestion) {
                    // Called once for every fully visible question, so two questions on screen
                    // give two calls.
                    eventQuestionsViewed.invoke()
                }
            }
            // Called even when no offer is visible, in which case it receives an empty list.
            eventOffersViewed.invoke(offerIds)
        }

    Box(modifier = Modifier.testTag("Offers").background(Color(whiteColor))) {
        LazyColumn(
            modifier = Modifier,
            state = listState
        ) {
            // The loop builds this flat position counter. Each group's positions are copied into
            // vals because the item lambdas run later, after the counter has moved on.
            var itemIndex = 0

            vacancyItems.value.forEach { vacancyItem ->
                val (dateStr, vacanciesForDate) = vacancyItem
                // Example: if the first group has 3 vacancies, its header is at 0 and its
                // vacancies at 1 to 3, and the next header starts at 4.
                val headerIndex = itemIndex
                val firstVacancyIndex = itemIndex + 1

                stickyHeader {
                    val item = MarketplaceDateItem(dateStr ?: "")

                    // The header turns solid white only when its date matches pinnedDate or
                    // topDate and the first visible item is scrolled past its top.
                    val headerColor = animateColorAsState(
                        targetValue = if ((dateStr == pinnedDate.value || dateStr == topDate.value) && listState.firstVisibleItemScrollOffset > 0) Color(whiteColorSolid) else Color(whiteColor),
                        animationSpec = androidx.compose.animation.core.tween(
                            durationMillis = 100,
                            delayMillis = 0,
                            easing = LinearEasing
                        ), label = ""
                    )

                    val shadowColor = animateColorAsState(
                        targetValue = if (dateStr == pinnedDate.value) Color.Black.copy(alpha = 0.08f) else Color.Transparent,
                        animationSpec = androidx.compose.animation.core.tween(
                            durationMillis = 100,
                            delayMillis = 0,
                            easing = LinearEasing
                        ), label = ""
                    )

                    val shadowHeight = animateDpAsState(
                        targetValue = if (dateStr == pinnedDate.value) selectedHeight else 0.dp,
                        animationSpec = androidx.compose.animation.core.tween(
                            durationMillis = 100,
                            delayMillis = 0,
                            easing = LinearEasing
                        ), label = ""
                    )

                    // These dp constants, converted to pixels, are the y bounds that decide
                    // whether a header counts as top or pinned.
                    val pinnedDateViewEndY =
                        getPxFromDp(ComposeConstants.Value30.value, LocalContext.current)
                    val topDateViewEndY =
                        getPxFromDp(ComposeConstants.Value0.value, LocalContext.current)
                    TaskHeaderBlock(item = item,
                        modifier = Modifier
                            .itemPosition(headerIndex)
                            .onGloballyPositioned { coordinates ->
                                if (coordinates.positionInParent().y < topDateViewEndY) {
                                    topDate.value = dateStr
                                } else if (coordinates.positionInParent().y < pinnedDateViewEndY) {
                                    pinnedDate.value = dateStr
                                }
                            }
                            .shadow(
                                shadowHeight.value,
                                spotColor = shadowColor.value,
                            )
                            .background(headerColor.value),
                        verticalPadding = itemPadding
                    )
                }

                // Every vacancy except the group's last one shows a divider.
                itemsIndexed(vacanciesForDate) { index, item ->
                    VacancyBlock(item = item,
                        onClick = onClick,
                        onLongClick = onLongClick,
                        modifier = Modifier.itemPosition(firstVacancyIndex + index),
                        showDivider = index < vacanciesForDate.size - 1)
                }

                // This moves the counter past this group's header and vacancies so the next header
                // continues the sequence.
                itemIndex += 1 + vacanciesForDate.size
            }

            // The spinner is appended after all groups and is not counted in itemIndex.
            if (loadingBottom.value) {
                item {
                    CircularProgress(modifier = Modifier.testTag("LoadingIndicator"))

                }
            }
        }
    }
}
