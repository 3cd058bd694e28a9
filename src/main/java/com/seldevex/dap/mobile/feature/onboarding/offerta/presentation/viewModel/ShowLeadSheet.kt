/*
 * Offer view-model state carrying the SheetItem to show as a sheet.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

internal data class ShowLeadSheet(
    val item: SheetItem,
) : OffertaViewModelState()
