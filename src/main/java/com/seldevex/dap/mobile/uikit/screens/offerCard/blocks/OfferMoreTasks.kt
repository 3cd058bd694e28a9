/*
 * Compose blocks for an offer card's task and shift sections, all drawing their cards through the
 * shared OfferShiftBlock. OfferMoreTasks lays other tasks out two per row and reports a tapped
 * card's offerId. OfferShifts shows either a two-per-row set of selectable shift cards with an
 * optional button, or one dark card when there is a single shift. OfferShiftsOther shows the
 * shifts in a two-column lazy grid and calls onLoadMore once the last cell is on screen. Colours
 * come from Android colour resources through ContextCompat, and sizes come from ComposeConstants.
 * Loading flags arrive as caller-owned State, which each block reads during composition.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.compose.ui.platform.LocalContext

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Draws nothing when moreTasks is empty. Because moreTasks is a Set, tasks that compare equal
 * appear only once.
 */
@Composable
fun OfferMoreTasks(
    item: OfferCardItem,
    moreTasks: Set<OfferCardTasksItem>,
    loadingBottom: State<Boolean>,
    navigationTask: (Int) -> Unit,
) {
    // Each dimension is the constant's numeric value turned into dp, so Value16 gives 16.dp.
    val padding16 = ComposeConstants.Value16.value.dp
    val bottom24 = ComposeConstants.Value24.value.dp
    val spacing8 = ComposeConstants.Value8.value.dp
    val corner20 = ComposeConstants.Value20.value.dp
    // getColor resolves the resource to a packed ARGB int for the current context, and that int is
    // what TextContent receives.
    val fontColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    if (moreTasks.isNotEmpty()) {
        // The 24dp bottom padding is applied before the background, so it is empty space below the
        // white rounded card. The later padding is inside the card, and its top is 0 because the
        // title adds its own 16dp.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = bottom24)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(corner20)
                )
                .padding(start = padding16, top = 0.dp, end = padding16, bottom = padding16),
        ) {
            TextContent(
                modifier = Modifier.padding(top = padding16),
                style = TextState.SiriusH2,
                colorRes = fontColor,
                value = item.moreTasksTitle,
            )

            // At most two cells per row. Each cell is 48% of the row width, so on a 300dp row two
            // cells take 144dp each, and 288dp plus the 8dp gap still fits.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding16),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalArrangement = Arrangement.spacedBy(spacing8),
                maxItemsInEachRow = 2,
            ) {
                moreTasks.forEach {
                    // clickable comes before the fillMaxWidth and background that OfferShiftBlock
                    // appends, so the whole card takes taps and shows the default ripple. The
                    // earlier fillMaxWidth(.48f) fixes the width, so the later fillMaxWidth()
                    // cannot widen it.
                    OfferShiftBlock(
                        modifier = Modifier
                            .fillMaxWidth(.48f)
                            .clickable { navigationTask(it.offerId) },
                        date = it.date,
                        price = it.priceByDay,
                        time = it.time
                    )
                }
            }

            // Reading loadingBottom.value here subscribes this composable, so the spinner appears
            // and disappears as the caller flips the flag.
            if (loadingBottom.value) {
                CircularProgress()
            }
        }
    }
}

/**
 * Wraps OfferShiftBlock with colours chosen by item.selected. A selected card gets a dark fill and
 * border with white text; an unselected card gets a light border, white fill and dark text.
 */
@Composable
private fun OfferShift(
    modifier: Modifier,
    item: OffersCardShiftItem,
    navigationSelected: (OffersCardShiftItem) -> Unit,
) {
    // Border and background both use color_black_140 when selected, so a selected card has no
    // visible outline against its fill.
    val borderColor = ContextCompat.getColor(
        LocalContext.current,
        if (item.selected) R.color.color_black_140 else R.color.color_black_20
    )
    val backgroundColor = ContextCompat.getColor(
        LocalContext.current,
        if (item.selected) R.color.color_black_140 else R.color.color_white_100
    )
    val textColor = ContextCompat.getColor(
        LocalContext.current,
        if (item.selected) R.color.color_white_100 else R.color.color_black_140
    )
    // The remembered source keeps the same interaction object across recompositions. Passing
    // indication = null means taps give no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    OfferShiftBlock(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { navigationSelected(item) },
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        textColor = textColor,
        date = item.date,
        price = item.sum,
        time = item.time
    )
}

/**
 * Draws one rounded card showing date, optional price and time. The default colour arguments are
 * looked up from LocalContext at each call that omits them, and OfferMoreTasks relies on these
 * defaults.
 */
@Composable
private fun OfferShiftBlock(
    modifier: Modifier,
    borderColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black_20),
    backgroundColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_white_100),
    textColor: Int = ContextCompat.getColor(LocalContext.current, R.color.color_black_140),
    date: String,
    price: String,
    time: String,
) {
    val corner16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp

    // The background and border share the same 16dp rounded shape, so the 1dp outline follows the
    // fill's corners. The 12dp padding comes last, so it insets only the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(backgroundColor),
                shape = RoundedCornerShape(corner16)
            )
            .border(
                width = ComposeConstants.Value1.value.dp,
                color = Color(borderColor),
                shape = RoundedCornerShape(corner16)
            )
            .padding(padding12),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            TextContent(
                style = TextState.H4,
                colorRes = textColor,
                value = date,
                maxLine = 1,
            )
            // An empty price drops its line entirely, so the card shrinks to two lines instead of
            // leaving a gap. Every line is capped at one line of text.
            if (price.isNotEmpty()) {
                TextContent(
                    style = TextState.SiriusTextFieldsMedium,
                    colorRes = textColor,
                    value = price,
                    maxLine = 1,
                )
            }
            TextContent(
                style = TextState.SiriusTextFieldsMedium,
                colorRes = textColor,
                value = time,
                maxLine = 1,
            )
        }
    }
}

/**
 * Single-shift layout: a full-width dark card with white text, used by OfferShifts when there is
 * no list to choose from. It has no click handling.
 */
@Composable
private fun OfferShiftOne(item: OffersCardShiftItem) {
    val corner16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val top4 = ComposeConstants.Value4.value.dp
    val top16 = ComposeConstants.Value16.value.dp
    val backgroundColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val fontColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_100)
    Box(
        modifier = Modifier
            .padding(top = top16)
            .fillMaxWidth()
            .background(
                color = Color(backgroundColor),
                shape = RoundedCornerShape(corner16)
            )
            .padding(padding12),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Inside a Row, the weighted column is measured after the unweighted sum text. The sum
            // therefore keeps its natural width, and date and time wrap within what is left, up to
            // two lines each.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(end = padding12)
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                TextContent(
                    style = TextState.H4,
                    colorRes = fontColor,
                    value = item.date,
                    maxLine = 2,
                )
                TextContent(
                    modifier = Modifier.padding(top = top4),
                    style = TextState.SiriusTextFieldsMedium,
                    colorRes = fontColor,
                    value = item.time,
                    maxLine = 2,
                )
            }
            // With an empty sum the column's weight gives it the whole row width.
            if (item.sum.isNotEmpty()) {
                TextContent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    style = TextState.SiriusTextFieldsMedium,
                    colorRes = fontColor,
                    value = item.sum,
                    maxLine = 2,
                )
            }
        }
    }
}

/**
 * Callers must pass at least one shift. With exactly one, the else branch calls first(), which
 * throws on an empty list.
 */
@Composable
fun OfferShifts(
    title: String,
    button: String,
    shifts: List<OffersCardShiftItem>,
    navigationSelected: (OffersCardShiftItem) -> Unit,
    navigationMoreShifts: () -> Unit,
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val padding12 = ComposeConstants.Value12.value.dp
    val spacing8 = ComposeConstants.Value8.value.dp
    val fontColor = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)

    // Two or more shifts get the selectable grid. For example, a list of size 1 goes to
    // OfferShiftOne and the title and button are not shown.
    if (shifts.size > 1) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextContent(
                modifier = Modifier.padding(top = padding16),
                style = TextState.SiriusTextFieldsMedium,
                colorRes = fontColor,
                value = title,
            )
            // Uses the same two-per-row, 48%-width cell sizing as OfferMoreTasks.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding16),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                verticalArrangement = Arrangement.spacedBy(spacing8),
                maxItemsInEachRow = 2,
            ) {
                shifts.forEach {
                    // Selection is not tracked here. Each card's look comes from the item's own
                    // selected flag, so a tap must reach navigationSelected and come back as new
                    // items before the highlight changes.
                    OfferShift(
                        modifier = Modifier.fillMaxWidth(.48f),
                        item = it,
                        navigationSelected = navigationSelected,
                    )
                }
            }
            // The button appears only when its text is non-empty. Tapping it calls
            // navigationMoreShifts with no arguments.
            if (button.isNotEmpty()) {
                ActiveButton(
                    modifier = Modifier.padding(top = padding12),
                    text = button,
                    state = ButtonState.XSmallPurple,
                    onClick = navigationMoreShifts,
                )
            }
        }
    } else OfferShiftOne(item = shifts.first())
}

/**
 * Pages through shifts in a two-column lazy grid and shows a spinner under it while loadingBottom
 * is true. Requests for more data depend on the grid's layout info, so they start only after the
 * grid has laid out items.
 */
@Composable
fun OfferShiftsOther(
    loadingBottom: State<Boolean>,
    shifts: List<OffersCardShiftItem>,
    navigationSelected: (OffersCardShiftItem) -> Unit,
    onLoadMore: () -> Unit,
) {
    val padding16 = ComposeConstants.Value16.value.dp
    val spacing8 = ComposeConstants.Value8.value.dp
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    // The grid state is remembered across recompositions, so scroll position survives new pages
    // being appended to shifts.
    val listState = rememberLazyGridState()

    // derivedStateOf recomputes whenever the layout info changes, but readers are notified only
    // when the Boolean result flips. Scrolling within the middle of the list therefore causes no
    // new work.
    val isAtEnd by remember {
        derivedStateOf {
            // True only when the last visible cell has the final index. For example, with 10 items
            // the last visible index must be 9. With nothing laid out, lastOrNull() is null and
            // the result is false.
            listState.layoutInfo.visibleItemsInfo
                .lastOrNull()
                ?.let { it.index == listState.layoutInfo.totalItemsCount - 1 } ?: false
        }
    }

    // Requests the next page once the last grid item is visible.
    LaunchedEffect(isAtEnd, loadingBottom.value) {
        // This runs in an effect keyed on both flags, so it fires once each time the last item
        // becomes visible or loadingBottom turns false, not on every recomposition.
        if (isAtEnd && !loadingBottom.value) {
            // If a new page arrives but the last cell is still visible, loadingBottom turning
            // false restarts the effect and another page is requested. This repeats until the grid
            // overflows the screen or the caller stops flipping the flag.
            onLoadMore()
        }
    }

    // With an empty list nothing is composed, the grid never lays out, and isAtEnd stays false, so
    // no page is requested.
    if (shifts.isNotEmpty())
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .scrollable(
                    orientation = Orientation.Vertical,
                    state = rememberScrollableState { delta ->
                        scrollOffset.value += delta
                        delta
                    }
                ),
        ) {
            // weight(1f) gives the grid the Column height left after the spinner, so the spinner
            // stays visible below the grid rather than being pushed off screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(vertical = padding16),
                verticalArrangement = Arrangement.spacedBy(spacing8),
                horizontalArrangement = Arrangement.spacedBy(spacing8),
                modifier = Modifier
                    .padding(horizontal = padding16)
                    .fillMaxWidth()
                    .weight(1f),
                state = listState,
                content = {
                    items(shifts.size) {
                        // Cells are built by position, so shifts[it] must still hold that index
                        // when the cell composes. Passing a plain Modifier leaves each cell's
                        // width to the grid's column.
                        OfferShift(
                            modifier = Modifier,
                            item = shifts[it],
                            navigationSelected = navigationSelected
                        )
                    }
                }
            )
            // The spinner sits outside the lazy grid, below the last row of cells.
            if (loadingBottom.value) CircularProgress()
        }
}
