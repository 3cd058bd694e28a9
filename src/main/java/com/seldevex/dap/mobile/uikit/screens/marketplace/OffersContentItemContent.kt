/*
 * Draws one lazy-list row. An offer at the given index becomes a TaskBlock whose click and
 * long-click hand that offer to the constructor callbacks, and any other item kind is only logged.
 * Every call bumps the IntRef, which the caller owns.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplace

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.block.TaskBlock
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.utils.itemPosition
import kotlin.jvm.internal.Ref
import timber.log.Timber

class OffersContentItemContent(
    private val items: List<MarketplaceItem>,
    private val onClick: (MarketplaceItem.MarketplaceOffer) -> Unit,
    private val onLongClick: (MarketplaceItem.MarketplaceOffer) -> Unit,
    private val itemIndex: Ref.IntRef,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes the list directly, so an index outside items throws instead of drawing nothing.
        when (val item = items[index]) {
            is MarketplaceItem.MarketplaceOffer -> {
                // Each lambda captures this row's offer, so the callbacks receive the item that
                // was tapped.
                TaskBlock(
                    item = item,
                    onClick = { onClick(item) },
                    onLongClick = { onLongClick(item) },
                    modifier = Modifier.itemPosition(index),
                )
            }
            else -> Timber.i("do nothing")
        }
        // Runs on every call, so the counter holds a count of invocations, not the list index.
        itemIndex.element++
    }
}
