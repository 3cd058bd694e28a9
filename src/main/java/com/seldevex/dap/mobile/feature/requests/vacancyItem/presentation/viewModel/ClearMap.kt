/*
 * Singleton state with no fields; as a data object it prints by its own name.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data object ClearMap : RequestsVacancyViewModelState()
