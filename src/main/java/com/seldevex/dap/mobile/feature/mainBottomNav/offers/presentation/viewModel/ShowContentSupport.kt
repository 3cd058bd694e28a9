/*
 * Pairs a SheetItem with an integer vacancyId, and both take part in equality and copy.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowContentSupport(
    val item: SheetItem,
    val vacancyId: Int
): OffersViewModelState()
