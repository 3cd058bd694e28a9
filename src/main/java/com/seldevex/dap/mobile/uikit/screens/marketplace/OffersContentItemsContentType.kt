package com.seldevex.dap.mobile.uikit.screens.marketplace

// Default content type for offer items: none.
object OffersContentItemsContentType : Function1<Any?, Nothing?> {

    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
