/*
 * Wraps a PriceSheetItem as one state value.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem

data class ShowPriceSheet(
    val item: PriceSheetItem,
) : OfferCardViewModelState()
