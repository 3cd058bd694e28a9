/*
 * Has the same single-SheetItem shape as ShowPartnershipSheet but is a separate type in the sealed
 * hierarchy.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowRecommenderSheet(
    val item: SheetItem
): OffersViewModelState()
