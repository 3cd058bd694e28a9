/*
 * Holds dialog text, flags and an action lambda; data class equality compares that lambda by
 * reference.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

data class ShowAcceptDialog(
    val message: String,
    val cancelable: Boolean,
    val positiveText: String,
    val hasNegative: Boolean,
    val action: () -> Unit,
) : VacancyItemViewModelState()
