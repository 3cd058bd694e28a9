/*
 * Draws the element at a given index as a filter block; every element must be a non-null
 * FilterItem or the cast fails.
 */
package com.seldevex.dap.mobile.uikit.block

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.block.data.FilterItem

class FilterItemsContent(private val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        FilterBlock(item as FilterItem)
    }
}
