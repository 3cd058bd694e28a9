/*
 * Another single-SheetItem state; only its type tells it apart from the other sheet states.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowRegistration(
    val item: SheetItem
): OffersViewModelState()
