/*
 * Shows outlet suggestions as a lazy list that asks for more data when its end is reached.
 * StateOutlets owns the LazyListState and derives whether the last laid-out index is visible. When
 * it is, and no bottom load is running, it calls actionLoadMore. ItemOutlets turns the item set
 * into rows plus an optional spinner row, and ItemOutlet draws one row and reports taps through
 * actionClick. Items and the loading flag arrive as State objects read inside the composables, so
 * a change recomposes the code that reads them.
 */
package com.seldevex.dap.mobile.uikit.screens.outletSuggest.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress

@Composable
fun ItemOutlet(
    hint: String,
    item: OutletSuggestItem,
    actionClick: (OutletSuggestItem) -> Unit,
) {
    // Spacing comes from ComposeConstants values turned into dp. Colors are resolved from
    // resources as ints for the current context, and are wrapped in Color only for the divider
    // background.
    val indentStart16 = ComposeConstants.Value16.value.dp
    val indentStart8 = ComposeConstants.Value8.value.dp
    val indentStart4 = ComposeConstants.Value4.value.dp
    val divider1 = ComposeConstants.Value1.value.dp
    val colorBlack140 = ContextCompat.getColor(LocalContext.current, R.color.color_black_140)
    val colorBlack100 = ContextCompat.getColor(LocalContext.current, R.color.color_black_100)
    val colorBlack20 = ContextCompat.getColor(LocalContext.current, R.color.color_black_20)
    // Remembered so the same source survives recomposition; together with indication = null below,
    // a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row, divider included, is the tap target, and it hands back the exact item it was
    // drawn from.
    Column(
        modifier = Modifier
            .padding(start = indentStart16, top = indentStart16)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    actionClick.invoke(item)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column only the width left after the selection icon, so
            // the icon keeps its place at the end of the row instead of being pushed out by
            // fillMaxWidth.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = indentStart16),
                    textState = TextState.SiriusTextFieldsLarge,
                    text = item.outletName,
                    color = colorBlack140
                )

                TextContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = indentStart8, end = indentStart16),
                    textState = TextState.SiriusTextFieldsMedium,
                    text = item.outletAddress,
                    color = colorBlack140
                )

                // The hint label wraps its own width, and the shop name takes the rest through
                // weight(1f), so a long shop name wraps instead of shifting the hint.
                Row(
                    modifier = Modifier
                        .padding(top = indentStart8, end = indentStart16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    TextContent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(end = indentStart4),
                        textState = TextState.SiriusTextFieldsSmall,
                        text = hint,
                        color = colorBlack100
                    )

                    TextContent(
                        modifier = Modifier
                            .weight(1f),
                        textState = TextState.SiriusTextFieldsSmall,
                        text = item.outletShop,
                        color = colorBlack140
                    )
                }
            }

            // Seeded from item.isSelected. remember is keyed on the flag, so a later item with a
            // different flag updates the icon shown.
            val isSelected = remember(item.isSelected) { mutableStateOf(item.isSelected) }
            // The icon is composed only when selected, with no placeholder, so unselected rows
            // give their text the full width.
            if (isSelected.value) {
                Box(
                    modifier = Modifier.padding(end = indentStart16),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_selected_item_active),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }

        // A 1dp strip with a background acts as the divider. Padding comes before background in
        // the chain, so the 16dp gap above it stays transparent.
        Spacer(
            modifier = Modifier
                .padding(top = indentStart16)
                .fillMaxWidth()
                .height(divider1)
                .background(Color(colorBlack20))
        )
    }
}

@Composable
private fun ItemOutlets(
    listState: LazyListState,
    loadingBottom: State<Boolean>,
    hint: String,
    items: State<Set<OutletSuggestItem>>,
    actionClick: (OutletSuggestItem) -> Unit
) {
    // Shows every row of the set, then a spinner row while a bottom load runs.
    LazyColumn(
        modifier = Modifier,
        state = listState
    ) {
        // The set becomes a list on each composition because items needs a List, so row order
        // follows the set's iteration order. No key is given, so rows are tracked by position.
        items(items.value.toList()) { item ->
            ItemOutlet(
                hint = hint,
                item = item,
                actionClick = actionClick
            )
        }
        // The spinner counts toward totalItemsCount while shown, so during a load the last index
        // belongs to the spinner, not to an outlet.
        if (loadingBottom.value) {
            item {
                CircularProgress()
            }
        }
    }
}

@Composable
fun StateOutlets(
    hint: String,
    items: State<Set<OutletSuggestItem>>,
    modifier: Modifier,
    loadingBottom: State<Boolean>,
    actionClick: (OutletSuggestItem) -> Unit,
    actionLoadMore: () -> Unit
) {
    val scrollVerticalState = remember {
        mutableFloatStateOf(0f)
    }
    val listState = rememberLazyListState()

    // derivedStateOf recomputes when layout info changes but notifies readers only when the
    // boolean flips. The -9 fallback keeps an empty list from matching: with 0 items, -9 is
    // compared with -1, which is false, so no load fires. With 10 rows and index 9 visible, 9
    // equals 9, which is true.
    val isLastItem = remember {
        derivedStateOf {
            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9) == (listState.layoutInfo.totalItemsCount - 1)
        }
    }

    // This runs in an effect keyed on both flags, so actionLoadMore fires once each time the last
    // index becomes visible or loadingBottom turns false, not on every recomposition.
    LaunchedEffect(isLastItem.value, loadingBottom.value) {
        // Skips the call while a load is running; when loading later turns false and the end is
        // still visible, the restarted effect asks again.
        if (isLastItem.value && !loadingBottom.value) {
            actionLoadMore.invoke()
        }
    }

    // Each delta is added to scrollVerticalState and returned whole, which reports the full delta
    // as consumed.
    val scrollState = rememberScrollableState { delta ->
        scrollVerticalState.floatValue += delta
        delta
    }

    // The caller's modifier comes first, and the outer vertical scrollable wraps the list.
    Box(
        modifier = modifier
            .scrollable(scrollState, Orientation.Vertical)
    ) {
        // The State holders are passed, not their values, so items and loadingBottom are read
        // inside ItemOutlets.
        ItemOutlets(
            listState = listState,
            loadingBottom = loadingBottom,
            hint = hint,
            items = items,
            actionClick = actionClick
        )
    }
}
