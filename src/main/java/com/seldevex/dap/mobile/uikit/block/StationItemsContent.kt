/*
 * Draws the element at a given index as a station block; every element must be a non-null
 * StationItem or the cast fails.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.block.data.StationItem

class StationItemsContent(private val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        StationBlock(item as StationItem)
    }
}
