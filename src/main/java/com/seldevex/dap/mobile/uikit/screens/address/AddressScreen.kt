/*
 * Renders an address search screen with a navigation bar holding a search field and, below it, an
 * empty-result message, a history list or a list of search results. Which one shows depends on the
 * typed text and on two lists collected from the view model. Typed text lives in local Compose
 * state, and a keyed LaunchedEffect turns each change into a debounced call to searchAction. The
 * results only redraw when the view model's flows emit. Tapping a row reports its id and name
 * through onSearch or onHistory, and private helpers draw the lists, each row and the empty state.
 */
package com.seldevex.dap.mobile.uikit.screens.address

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.SearchInput
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfo
import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfoItem
import com.seldevex.dap.mobile.uikit.screens.address.viewModel.AddressScreenViewModel
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.delay

/**
 * minLength is the number of characters needed before searches run and results show; delay is the
 * wait in milliseconds used for text lengths that are not a multiple of minLength.
 */
@Composable
fun AddressScreen(
    item: AddressInfo,
    viewModel: AddressScreenViewModel,
    minLength: Int = 3,
    delay: Long = 100L,
    searchAction: (String) -> Unit,
    onSearch: (String, String) -> Unit,
    onHistory: (String, String) -> Unit,
    navigationAction: () -> Unit,
) {
    // Both flows are collected as Compose state, so any emission recomposes the screen and re-runs
    // the branch choice below.
    val addresses = viewModel.searchAddressesStateData.collectAsState()
    val history = viewModel.historyAddressesStateData.collectAsState()

    // For debounce
    var searchText by remember { mutableStateOf("") }

    // Resolved from resources on each recomposition and used as the full-screen background behind
    // the bar and lists.
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white)
    val value8 = ComposeConstants.Value8.value.dp
    val value16 = ComposeConstants.Value16.value.dp

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color(whiteColor)),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The search field sits in the bar's content slot; every edit overwrites searchText,
            // which both picks the branch below and restarts the debounce effect.
            NavigationBar(
                actionLeftImage = NavigationBarState.Address,
                onClickLeft = navigationAction,
                content = {
                    SearchInput(
                        modifier =
                            Modifier.padding(
                                top = value8,
                                end = value16,
                                bottom = value8,
                            ),
                        "",
                        label = item.searchHint,
                        change = { value ->
                            searchText = value
                        },
                    )
                },
            )

            // Branches are checked in order, so at most one shows. With minLength 3, "ab" plus
            // stored history shows history, "abc" with no results shows the empty message, and
            // "abc" with results shows them. Short text with no history can still reach the third
            // branch, where the next step hands it an empty list.
            if ((addresses.value.isEmpty() && searchText.length >= minLength)) {
                EmptyContent(
                    text = item.emptyText,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(value16)
                            .align(Alignment.CenterHorizontally),
                )
            } else if (history.value.isNotEmpty() && searchText.length < minLength) {
                // Tapping a history row goes to onHistory rather than onSearch, so the caller can
                // tell the two sources apart.
                AddressHistoryList(
                    title = item.historyText,
                    items = history.value,
                    modifier = Modifier.padding(top = value16),
                    onClick = { select ->
                        onHistory(select.id, select.name)
                    },
                )
            } else if (addresses.value.isNotEmpty()) {
                // Results are passed only when the text is long enough, so results left from a
                // longer query stay hidden after the user deletes back below minLength.
                val addr = if (searchText.length >= minLength) addresses.value else listOf()

                AddressList(
                    items = addr,
                    modifier = Modifier.padding(top = value16),
                    onClick = { select ->
                        onSearch(select.id, select.name)
                    },
                )
            }
        }
    }

    // Debounce logic
    LaunchedEffect(searchText) {
        // Short text never triggers a search; earlier results stay in the view model but are
        // hidden by the checks above.
        if (searchText.length < minLength) {
            return@LaunchedEffect
        }

        // Because the effect is keyed on searchText, each edit cancels the running coroutine,
        // dropping a pending delayed call if more text arrives first. With minLength 3 and delay
        // 100, "abc" searches at once and "abcd" waits 100 ms. If "abcde" arrives within that
        // time, only "abcde" is searched, after its own wait, and "abcdef" searches at once.
        if (searchText.length % minLength == 0) {
            searchAction(searchText)
        } else {
            delay(delay)
            searchAction(searchText)
        }
    }
}

/**
 * Draws search results on a solid white lazy column, with a 1 dp light gray divider between rows.
 */
@Composable
private fun AddressList(
    items: List<AddressInfoItem>,
    modifier: Modifier,
    onClick: (AddressInfoItem) -> Unit,
) {
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val lineColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_light)
    val lineHeight = ComposeConstants.Value1.value.dp
    val startPadding = ComposeConstants.Value16.value.dp
    LazyColumn(
        modifier =
            modifier
                .background(Color(whiteColor)),
    ) {
        itemsIndexed(items) { index, item ->
            AddressContent(item, onClick)
            // The divider is skipped after the last index, so n items get n-1 dividers. Each is
            // inset by the same 16 dp that AddressContent uses as row padding, so it starts at the
            // text edge.
            if (index != items.size - 1) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = startPadding)
                            .height(lineHeight)
                            .background(Color(lineColor)),
                )
            }
        }
    }
}

/**
 * Uses the same row and divider layout as AddressList, preceded by a small gray title and an 8 dp
 * gap. The title sits outside the lazy column, so it stays in place while the rows scroll.
 */
@Composable
private fun AddressHistoryList(
    title: String,
    items: List<AddressInfoItem>,
    modifier: Modifier,
    onClick: (AddressInfoItem) -> Unit,
) {
    val grayColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val whiteColor = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)
    val lineColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_light)
    val lineHeight = ComposeConstants.Value1.value.dp
    val startPadding = ComposeConstants.Value16.value.dp
    val spacerHeight = ComposeConstants.Value8.value.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextContent(
            modifier = Modifier.padding(start = startPadding),
            text = title,
            textState = TextState.Small,
            textColor = grayColor,
        )

        Spacer(Modifier.height(spacerHeight))

        LazyColumn(
            modifier =
                Modifier
                    .background(Color(whiteColor)),
        ) {
            itemsIndexed(items) { index, item ->
                AddressContent(item, onClick)
                if (index != items.size - 1) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = startPadding)
                                .height(lineHeight)
                                .background(Color(lineColor)),
                    )
                }
            }
        }
    }
}

/**
 * Shows a 48 dp gray icon above the message, both centered horizontally and pushed 192 dp down
 * from the top of the box by padding.
 */
@Composable
private fun EmptyContent(
    text: String,
    modifier: Modifier,
) {
    val grayColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_medium)
    val value8 = ComposeConstants.Value8.value.dp
    val value192 = ComposeConstants.Value192.value.dp
    val value48 = ComposeConstants.Value48.value.dp

    Box(
        modifier = modifier,
    ) {
        Column(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(top = value192),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Icon(
                painter = painterResource(R.drawable.vacancy),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(value48)
                        .align(Alignment.CenterHorizontally),
                Color(grayColor),
            )

            TextContent(
                modifier =
                    Modifier
                        .padding(top = value8)
                        .align(Alignment.CenterHorizontally),
                text = text,
                textState = TextState.Small,
                textColor = grayColor,
            )
        }
    }
}

/**
 * One row showing only item.name; a tap passes the whole item to onClick, and the callers unpack
 * its id and name.
 */
@Composable
private fun AddressContent(
    item: AddressInfoItem,
    onClick: (AddressInfoItem) -> Unit,
) {
    val blackColor = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    val startPadding = ComposeConstants.Value16.value.dp
    val verticalPadding = ComposeConstants.Value12.value.dp

    // clickable is applied after padding, so the tap area is the row's inner region, without the
    // 16 dp horizontal and 12 dp vertical padding.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = startPadding, vertical = verticalPadding)
                .clickable {
                    onClick(item)
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        TextContent(
            text = item.name,
            textColor = blackColor,
        )
    }
}
