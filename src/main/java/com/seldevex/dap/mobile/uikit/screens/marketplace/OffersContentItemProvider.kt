package com.seldevex.dap.mobile.uikit.screens.marketplace

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem

// Maps a list index to the content type of the item at that index.
class OffersContentItemProvider(
    private val contentType: (MarketplaceItem) -> Any?,
    private val items: List<MarketplaceItem>,
) : Function1<Int, Any?> {

    /**
     * Throws IndexOutOfBoundsException if index falls outside items.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
