/*
 * Renders a full-screen, paged list of selectable malls for a marketplace filter, driven entirely
 * by state flows read from the view model. itemState supplies the title, labels, rows and the
 * flags for the reset action and apply button. loadingState swaps the whole list for a centred
 * spinner, and loadingBottomState appends a spinner row and holds back further page requests. The
 * screen changes no state itself: every tap, reset, apply, back press and page request is passed
 * up through the callbacks.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.viewModel.MarketplaceAllFiltersMallViewModelScreen
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.progressView.CircularProgress
import com.seldevex.dap.mobile.uikit.selectListItem.SelectListItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

/**
 * A row's check mark comes only from item.isSelected in itemState, so a mallClick shows on screen
 * only after the view model emits updated items.
 */
@Composable
internal fun MarketplaceAllFiltersMallScreen(
    viewModel: MarketplaceAllFiltersMallViewModelScreen,
    navigationBack: () -> Unit,
    resetAction: () -> Unit,
    applyAction: () -> Unit,
    onLoadMore: () -> Unit,
    mallClick: (mall: MallData) -> Unit
) {
    // Reading the collected value during composition subscribes to the flow, so each new itemState
    // emission recomposes the whole screen, the list included.
    val viewModelItem = viewModel.itemState.collectAsState().value

    val showReset = viewModelItem.showReset

    val items = viewModelItem.items

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                title = viewModelItem.title,
                state = NavigationBarState.Default,
                leftItems = if (showReset) listOf(MenuAction(title = viewModelItem.reset, action = resetAction)) else emptyList(),
                navigationBackPress = { navigationBack() }
            )

            // The resource color is resolved to an ARGB Int on each composition and wrapped with
            // Color(...) where the dividers draw.
            val dividerColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)

            val focusManager = LocalFocusManager.current
            // Drops the focus (and the keyboard) as soon as the list is scrolled
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        focusManager.clearFocus()

                        // Returning Offset.Zero consumes none of the scroll, so the list still
                        // scrolls by the full gesture after focus is cleared.
                        return Offset.Zero
                    }
                }
            }

            val isLoadingBottomState = viewModel.loadingBottomState.collectAsState()
            val isFirstLoadingState = viewModel.loadingState.collectAsState()
            // The list and its LazyListState exist only in the else branch, so if loading turns
            // true again and then false, the scroll position starts over at the top.
            if (isFirstLoadingState.value) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgress()
                }
            } else {
                val state = rememberLazyListState()

                val isAtEnd = remember {
                    derivedStateOf {
                        // With 20 rows and no spinner, totalItemsCount is 20 and the check passes
                        // once index 19 is visible; on an empty list, null never equals -1, so no
                        // page is requested. derivedStateOf recomposes only when the result flips,
                        // not on every scroll frame.
                        state.layoutInfo.visibleItemsInfo.lastOrNull()?.index == state.layoutInfo.totalItemsCount - 1
                    }
                }

                // This runs in an effect keyed on both flags, so it fires once each time the end
                // becomes visible or loadingBottomState turns false, not on every recomposition.
                LaunchedEffect(isAtEnd.value, isLoadingBottomState.value) {
                    // This guard stops a second request while a page is still loading, even though
                    // the end of the list stays visible.
                    if (isAtEnd.value && !isLoadingBottomState.value) {
                        onLoadMore()
                    }
                }

                LazyColumn(
                    state = state,
                    modifier = Modifier.nestedScroll(nestedScrollConnection)
                ) {
                    // No key is given, so rows are tracked by position and a reordered list reuses
                    // row state by index.
                    itemsIndexed(items) { index, item ->
                        SelectListItem(
                            modifier = Modifier.clickable {
                                mallClick(item)
                            },
                            title = item.name,
                            selected = item.isSelected
                        )
                        // A thin divider inset from the start edge follows every row, including
                        // the last.
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = ComposeConstants.Value16.value.dp)
                            .height(ComposeConstants.Value1.value.dp)
                            .background(color = Color(dividerColor)))

                        // This extra space under the last row lets it scroll clear of the apply
                        // button, which floats over the bottom of the list.
                        if (index == items.size - 1) {
                            Spacer(modifier = Modifier
                                .fillMaxWidth()
                                .height(ComposeConstants.Value120.value.dp))
                        }
                    }

                    // While it is shown, the spinner row counts in totalItemsCount, so isAtEnd is
                    // true only once the spinner itself is visible.
                    if (isLoadingBottomState.value) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ComposeConstants.Value16.value.dp, vertical = ComposeConstants.Value8.value.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgress()
                            }
                        }
                    }
                }
            }
        }

        // The button sits in the outer Box rather than the Column, so it overlays the list instead
        // of taking layout space.
        if (viewModelItem.showApply) {
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = ComposeConstants.Value8.value.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ActiveBlurButton(text = viewModelItem.button,
                    state = ButtonState.Normal,
                    onClick = applyAction)
            }
        }
    }

    // System back uses the same navigationBack callback as the bar's back arrow, so both exits
    // behave alike.
    BackHandler {
        navigationBack()
    }
}
