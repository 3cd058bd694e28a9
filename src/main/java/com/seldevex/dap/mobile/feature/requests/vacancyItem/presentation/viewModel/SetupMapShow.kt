/*
 * State wrapping a single Boolean mode value, compared by value.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data class SetupMapShow(
    val mode: Boolean,
) : RequestsVacancyViewModelState()
