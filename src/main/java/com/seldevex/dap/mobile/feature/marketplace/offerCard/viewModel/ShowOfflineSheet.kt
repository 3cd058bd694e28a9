/*
 * Wraps a SheetItem, the same payload type that ShowSheet carries.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowOfflineSheet(
    val item: SheetItem,
) : OfferCardViewModelState()
