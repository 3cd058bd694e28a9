/*
 * Wraps a single SheetItem so it can travel as one VacancyItemViewModelState.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ShowRecommenderSheet(
    val item: SheetItem
) : VacancyItemViewModelState()
