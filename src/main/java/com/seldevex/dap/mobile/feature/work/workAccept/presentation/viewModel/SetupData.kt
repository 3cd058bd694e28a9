/*
 * State carrying the vacancy item the accept view model hands to the screen.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem

data class SetupData(val item: DetailedVacancyItem) : WorkAcceptViewModelState()
