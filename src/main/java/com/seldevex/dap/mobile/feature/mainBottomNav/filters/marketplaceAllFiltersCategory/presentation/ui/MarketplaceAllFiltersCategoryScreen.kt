/*
 * Renders a full-screen category picker for marketplace filters from the view model's item state.
 * It shows a navigation bar with an optional reset action, a scrolling list of selectable
 * categories, and an optional apply button laid over the bottom of the list. The screen changes no
 * state itself: each tap is forwarded to a caller-supplied callback, so a new selection only
 * appears once the view model emits an updated state. Scrolling the list clears focus, and the
 * system back gesture calls the same callback as the bar's left button.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.viewModel.MarketplaceAllFiltersCategoryViewModelScreen
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.selectListItem.SelectListItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
fun MarketplaceAllFiltersCategoryScreen(
    viewModel: MarketplaceAllFiltersCategoryViewModelScreen,
    navigationBack: () -> Unit,
    infoAction: () -> Unit,
    resetAction: () -> Unit,
    applyAction: () -> Unit,
    categoryClick: (MetaCategoryData) -> Unit,
) {
    // Collecting the flow as state recomposes the whole screen on each new emission, because the
    // value is read at the top of this function.
    val viewItem = viewModel.itemState.collectAsState().value
    val items = viewItem.items

    // The Box stacks its children, so the apply button, declared after the list column, is drawn
    // on top of the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // navigation bar
            val actions = if (viewItem.showReset) {
                // The reset action is passed only when showReset is true; otherwise the bar gets
                // an empty action list.
                listOf(
                    MenuAction(
                        label = viewItem.reset,
                        action = resetAction
                    )
                )
            } else {
                emptyList()
            }
            NavigationBar(
                state = NavigationBarState.Default,
                rightIconResId = R.drawable.ic_profile_info,
                onRightButtonClick = { infoAction() },
                title = viewItem.title,
                menuActions = actions,
                onLeftButtonClick = { navigationBack() }
            )

            // The resource colour is resolved as an Int on each composition and is also a key of
            // the list lambda below, so a colour change rebuilds the rows.
            val separatorColor = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
            // hide keyboard on scroll
            val currentFocus = LocalFocusManager.current
            // Remembered without keys, the connection is created once and keeps the focus manager
            // captured on the first composition.
            val nsConnection = remember {
                object : NestedScrollConnection {
                    /**
                     * Each pre-scroll event clears focus before scrolling starts, and returning
                     * Offset.Zero consumes none of the scroll, so the list still moves by the full
                     * amount.
                     */
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        currentFocus.clearFocus()
                        return Offset.Zero
                    }
                }
            }
            // The row-building lambda is recreated only when the items, the click callback or the
            // separator colour change, which lets LazyColumn reuse its content otherwise.
            val content: LazyListScope.() -> Unit = remember(items, categoryClick, separatorColor) {
                {
                    itemsIndexed(items) { index, category ->
                        SelectListItem(
                            modifier = Modifier.clickable { categoryClick(category) },
                            title = category.name,
                            selected = category.isSelected
                        )

                        // Every row, including the last one, gets a thin separator that is inset
                        // from the start edge.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = ComposeConstants.Value16.value.dp)
                                .height(ComposeConstants.Value1.value.dp)
                                .background(color = Color(separatorColor))
                        )
                        // For the last index only (index 4 of 5 items), a tall blank spacer is
                        // added so the final rows can scroll out from under the bottom-aligned
                        // apply button; an empty list adds no spacer.
                        if (index == items.size - 1) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(ComposeConstants.Value120.value.dp)
                            )
                        }
                    }
                }
            }
            LazyColumn(
                modifier = Modifier.nestedScroll(nsConnection),
                content = content
            )
        }
        // When showApply is false, no button is composed, and the list keeps the full area.
        if (viewItem.showApply) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // apply button
                ActiveBlurButton(
                    text = viewItem.button,
                    state = ButtonState.Normal,
                    onClick = applyAction
                )
            }
        }
    }

    // Because the handler is always enabled, the system back gesture is intercepted and routed to
    // navigationBack instead of the default back behaviour.
    BackHandler(enabled = true, onBack = {
        navigationBack()
    })
}
