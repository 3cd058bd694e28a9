/*
 * Singleton state with no fields, equal only to itself and printed by name.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data object ClearWorkers : RequestsVacancyViewModelState()
