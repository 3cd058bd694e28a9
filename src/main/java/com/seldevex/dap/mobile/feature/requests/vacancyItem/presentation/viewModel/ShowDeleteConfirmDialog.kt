/*
 * Singleton state with no fields; as a data object it compares equal only to itself.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data object ShowDeleteConfirmDialog : RequestsVacancyViewModelState()
