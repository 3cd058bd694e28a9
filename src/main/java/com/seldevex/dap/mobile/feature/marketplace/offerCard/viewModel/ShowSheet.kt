/*
 * Wraps a SheetItem, the same payload type that ShowOfflineSheet carries.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowSheet(
    val item: SheetItem,
) : OfferCardViewModelState()
