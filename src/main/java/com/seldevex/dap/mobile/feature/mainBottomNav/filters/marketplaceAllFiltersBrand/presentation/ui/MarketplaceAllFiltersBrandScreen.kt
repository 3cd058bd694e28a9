/*
 * Shows a full-screen brand picker for marketplace filters. It reads one snapshot of view-model
 * state, which holds the title, the brand items, the reset and apply labels and two visibility
 * flags. From that it draws a navigation bar, a scrolling list of selectable brands and an
 * optional apply button laid over the bottom of the list. Every user action goes back to the
 * caller through the lambda parameters, and the screen changes no state itself. Scrolling clears
 * focus, and both the bar's left action and the system back gesture call navigationBack.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.viewModel.MarketplaceAllFiltersBrandViewModelScreen
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.selectListItem.SelectListItem
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants
import com.seldevex.dap.mobile.uikit.utils.statusBars

@Composable
fun MarketplaceAllFiltersBrandScreen(
    viewModel: MarketplaceAllFiltersBrandViewModelScreen,
    navigationBack: () -> Unit,
    resetAction: () -> Unit,
    applyAction: () -> Unit,
    brandClick: (MetaBrandData) -> Unit,
) {
    // collectAsState subscribes to itemState, so each new emission recomposes the screen; taking
    // .value once means every read below comes from the same snapshot.
    val viewModelFiltersItem = viewModel.itemState.collectAsState().value

    val items = viewModelFiltersItem.items

    // A Box rather than a Column, so the apply button drawn later can overlap the list instead of
    // taking space below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .statusBars(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            NavigationBar(
                state = NavigationBarState.Default,
                title = viewModelFiltersItem.title,
                actionList = if (viewModelFiltersItem.showReset) {
                    listOf(
                        MenuAction(
                            label = viewModelFiltersItem.reset,
                            action = resetAction
                        )
                    )
                } else {
                    listOf()
                },
                leftAction = {
                    navigationBack()
                }
            )

            // Resolves the colour resource to an ARGB int, which the separator later wraps with
            // Color(color).
            val color = ContextCompat.getColor(LocalContext.current, R.color.color_gray_cool)
            val focusManager = LocalFocusManager.current
            //Закрытие клавиатуры при скролле
            val nestedScrollConnection = remember {
                object : NestedScrollConnection {
                    override fun onPreScroll(
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset {
                        // onPreScroll runs before the list takes each scroll delta, so focus is
                        // cleared on every drag step. Returning Offset.Zero consumes nothing,
                        // which leaves the list's scrolling unchanged.
                        focusManager.clearFocus()
                        return Offset.Zero
                    }
                }
            }

            LazyColumn(modifier = Modifier.nestedScroll(nestedScrollConnection)) {
                // A click passes the whole MetaBrandData to brandClick and toggles nothing here;
                // the row's selected look changes only when a new state arrives with a different
                // isSelected.
                itemsIndexed(
                    items = items
                ) { index, item ->
                    SelectListItem(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    brandClick.invoke(item)
                                },
                            ),
                        title = item.name,
                        selected = item.isSelected
                    )
                    //separator
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Dp(ComposeConstants.Value16.value),
                            )
                            .height(Dp(ComposeConstants.Value1.value))
                            .background(Color(color))
                    )

                    // Only the last row gets extra blank space of height Value120, so the final
                    // brands can scroll clear of the overlaid apply button. With three items,
                    // index 2 adds it; an empty list draws no rows and no spacer.
                    if (index == items.size - 1) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(Dp(ComposeConstants.Value120.value))
                        )
                    }
                }
            }
        }

        // Drawn after the Column and aligned to the Box's bottom centre, so the button sits on top
        // of the list's lower edge.
        if (viewModelFiltersItem.showApply) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                ActiveBlurButton(
                    text = viewModelFiltersItem.button,
                    state = ButtonState.Normal,
                    onClick = applyAction
                )
            }
        }
    }

    // Enabled unconditionally, so while this screen is shown the system back press always goes to
    // navigationBack, the same path as the bar's left action.
    BackHandler(true) {
        navigationBack()
    }
}
