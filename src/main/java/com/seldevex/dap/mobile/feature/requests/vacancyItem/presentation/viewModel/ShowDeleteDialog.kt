/*
 * State carrying a message, a hasNegative flag and a callback; equality also compares the action
 * lambda, so equal text alone does not make two states equal.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data class ShowDeleteDialog(
    val message: String,
    val hasNegative: Boolean,
    val action: () -> Unit,
) : RequestsVacancyViewModelState()
