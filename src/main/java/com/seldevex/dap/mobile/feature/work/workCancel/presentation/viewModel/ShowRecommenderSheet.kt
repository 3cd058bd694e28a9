/*
 * State carrying the sheet item for the recommender bottom sheet after a successful send.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowRecommenderSheet(
    val item: SheetItem
) : SelectWorkCancelReasonViewModelState()
