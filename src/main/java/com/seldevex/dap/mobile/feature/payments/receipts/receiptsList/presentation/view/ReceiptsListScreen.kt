/*
 * Draws the receipts list screen in Jetpack Compose: a white full-screen box holding a navigation
 * bar above a lazily built list of receipt rows. The screen collects the view model's
 * receiptsState as a list of ReceiptItem and recomposes whenever a new list is emitted. Tapping a
 * row hands that item's id to navigateNext. Both the bar's button and the system back gesture call
 * navigateBack. ReceiptsList builds the LazyColumn, and ReceiptBlock renders each row as an icon
 * next to the item name.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.data.ReceiptItem
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.view.viewModel.ReceiptsListScreenViewModel
import com.seldevex.dap.mobile.uikit.navigationBar.NavigationBar
import com.seldevex.dap.mobile.uikit.navigationBar.state.NavigationBarState
import com.seldevex.dap.mobile.uikit.texts.TextContent
import com.seldevex.dap.mobile.uikit.texts.state.TextState
import com.seldevex.dap.mobile.uikit.utils.statusBars
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

/**
 * navigateNext receives only ReceiptItem.id, so the caller must look up the receipt from that Int.
 */
@Composable
fun ReceiptsListScreen(
    viewModel: ReceiptsListScreenViewModel,
    navigateNext: (Int) -> Unit,
    navigateBack: () -> Unit
) {
    // collectAsState keeps the subscription for as long as this composable is shown, and each
    // emitted list triggers recomposition.
    val state by viewModel.receiptsState.collectAsState()
    // The color resource is resolved to an ARGB Int through the current Context, then wrapped in
    // Color for the background.
    val colorInt = ContextCompat.getColor(LocalContext.current, R.color.color_white_solid)

    Box(
        modifier = Modifier
            .statusBars()
            .fillMaxSize()
            .background(Color(colorInt))
            .testTag("ReceiptsScreen"),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBar(
                nameNavigationBarSate = NavigationBarState.Default,
                functionOnClick = navigateBack
            )
            // The list reports a whole ReceiptItem on click, and this lambda forwards only its id.
            ReceiptsList(
                state,
                modifier = Modifier
                    .padding(top = ComposeConstants.Value16.value.dp)
                    .testTag("ReceiptsList"),
                function = { navigateNext(it.id) }
            )
        }
    }

    // Because it is enabled unconditionally, system back always runs navigateBack instead of the
    // default back behaviour.
    BackHandler(true) { navigateBack() }
}

/**
 * The whole row is clickable and passes its own item back, so the caller decides what a tap means.
 */
@Composable
fun ReceiptBlock(item: ReceiptItem, index: Int, function: (ReceiptItem) -> Unit) {
    val colorInt = ContextCompat.getColor(LocalContext.current, R.color.color_black)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { function(item) }
            .testTag("ReceiptsItem")
            .itemPosition(index),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_receipt_icon),
            contentDescription = "",
            modifier = Modifier.padding(end = ComposeConstants.Value16.value.dp)
        )
        // The name fills the remaining width and is centered vertically, although the row itself
        // aligns its children to Top.
        TextContent(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically),
            state = TextState.DefaultMedium,
            text = item.name,
            color = colorInt
        )
    }
}

/**
 * Rows are separated by Value32 and inset horizontally by Value16, with no vertical padding around
 * the list.
 */
@Composable
private fun ReceiptsList(
    list: List<ReceiptItem>,
    modifier: Modifier,
    function: (ReceiptItem) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = ComposeConstants.Value16.value.dp,
            vertical = 0.dp
        ),
        verticalArrangement = Arrangement.spacedBy(ComposeConstants.Value32.value.dp)
    ) {
        // itemsIndexed supplies each row's position for ReceiptBlock's itemPosition modifier, and
        // an empty list renders no rows.
        itemsIndexed(list) { index, item -> ReceiptBlock(item, index, function) }
    }
}
