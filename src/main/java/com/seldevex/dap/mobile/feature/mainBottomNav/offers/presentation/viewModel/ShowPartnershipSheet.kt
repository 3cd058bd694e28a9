/*
 * Wraps a single SheetItem and equals another instance when the two items are equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowPartnershipSheet(
    val item: SheetItem
): OffersViewModelState()
