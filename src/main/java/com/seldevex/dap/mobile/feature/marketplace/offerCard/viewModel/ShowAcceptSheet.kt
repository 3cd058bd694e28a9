/*
 * Wraps a ShiftsSheetItem as one state value.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem

data class ShowAcceptSheet(
    val item: ShiftsSheetItem,
) : OfferCardViewModelState()
