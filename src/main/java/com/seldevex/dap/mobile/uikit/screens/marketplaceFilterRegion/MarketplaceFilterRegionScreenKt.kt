/*
 * Builds a marketplace region filter screen from a view model's state holders, redrawing whenever
 * any of them emits. The main composable puts a navigation bar on top, a region list in the middle
 * and an optional save button at the bottom. The bar shows a reset action only while its flag is
 * set. Each row comes from RegionView, which shows the item's selected flag as a checked or
 * unchecked row and hands the tapped item back through onRegionClick. Taps are only passed to
 * callbacks, so a selection change must come back through the view model's regions state before
 * the screen reflects it.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.block.Rows
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.state.RowsState
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.data.MenuAction
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model.RegionViewItem
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.viewModel.MarketplaceFilterRegionViewModelScreen
import com.seldevex.dap.mobile.uikit.utils.hsCreateItemId
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * Composable for Marketplace Filter Region Screen.
 *
 * @param viewModel View model screen.
 * @param onRegionClick Block tap callback.
 * @param onSaveClick Save button tap callback.
 * @param onResetClick Reset button tap callback.
 * @param onBackClick Navigation bar back button tap callback.
 */
@Composable
fun MarketplaceFilterRegionScreen(
    viewModel: MarketplaceFilterRegionViewModelScreen,
    onRegionClick: (RegionViewItem) -> Unit = {},
    onSaveClick: () -> Unit = {},
    onResetClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Reading .value of these collected states further down is what makes this composable
    // recompose when the view model publishes new regions, texts or button flags.
    val regions = viewModel.regions.collectAsState()
    val texts = viewModel.texts.collectAsState()
    val showSaveButton = viewModel.showSaveButton.collectAsState()
    // Visibility of the reset action comes from the view model property resetSaveButton.
    val showResetButton = viewModel.resetSaveButton.collectAsState()

    Box(
        modifier = Modifier.Companion
            .fillMaxSize()
            .background(colorResource(R.color.color_white_solid))
            .testTag("MarketplaceFilterRegionScreen")
    ) {
        Column(
            modifier = Modifier.Companion
        ) {

            // A new list is built on every recomposition, so the actions always match the current
            // flag; when the flag is false the bar receives an empty list and shows no action.
            var navigationBarActions = mutableListOf<MenuAction>()
            if (showResetButton.value) {
                navigationBarActions.add(
                    MenuAction(
                        title = texts.value.reset,
                        onClick = onResetClick
                    )
                )
            }

            NavigationBar(
                title = texts.value.title,
                core = NavigationBarState.Default,
                onBackClick = onBackClick,
                actions = navigationBarActions
            )

            // weight(1f) gives the list all the height left after the bar and the optional button,
            // so the save button stays at the bottom however long the list is.
            RegionsList(
                modifier = Modifier.Companion
                    .weight(1f),
                items = regions.value,
                onClick = onRegionClick
            )

            // When the flag is false nothing is drawn here and the weighted list expands into the
            // freed space.
            if (showSaveButton.value) {
                ActiveBlurButton(
                    text = texts.value.save,
                    state = ButtonState.Normal,
                    onClick = onSaveClick
                )
            }
        }
    }
}

/**
 * Composable for Region View.
 *
 * @param item Item.
 * @param onClick Tap callback.
 * @param modifier Compose modifier.
 */
@Composable
fun RegionView(
    item: RegionViewItem,
    onClick: (RegionViewItem) -> Unit,
    modifier: Modifier = Modifier.Companion
) {
    // Full width is applied first and the caller's modifier is chained after it. A selected item
    // shows as Checked, an unselected one as Check, and a tap passes the whole item rather than
    // only its id.
    Rows(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .then(modifier),
        item = RowsItem(
            text = item.name,
            state = if (item.selected) RowsState.Checked else RowsState.Check
        ),
        action = { onClick(item) }
    )
}

/**
 * Composable for Regions List.
 *
 * @param items Items.
 * @param onClick Tap callback.
 * @param modifier Compose modifier.
 */
@Composable
fun RegionsList(
    items: List<RegionViewItem>,
    onClick: (RegionViewItem) -> Unit,
    modifier: Modifier
) {
    // The color is resolved to an int from the current context on each recomposition of the list
    // and wrapped in Color for every separator.
    val borderColor = ContextCompat.getColor(
        LocalContext.current,
        R.color.color_gray_cool
    )

    LazyColumn(
        modifier = modifier
            .testTag("RegionList")
    ) {
        // Rows are keyed by item.id so they keep their identity when items are replaced or
        // reordered; ids must be unique, since duplicate keys make LazyColumn throw. The index is
        // used only for hsCreateItemId on each row.
        itemsIndexed(
            items = items,
            key = { _, item ->
                item.id
            }
        ) { index, item ->
            RegionView(
                item = item,
                onClick = onClick,
                modifier = Modifier.Companion
                    .hsCreateItemId(index)
            )

            // Separator line below each region, indented from the start
            Spacer(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        start = ComposeConstants.Value16.value.dp
                    )
                    .height(ComposeConstants.Value1.value.dp)
                    .background(Color(borderColor))
            )
        }
    }
}
