/*
 * Holds message, both button texts, flags and an action lambda; equality compares the lambda by
 * reference.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

data class ShowQuestionDialog(
    val message: String,
    val cancelable: Boolean,
    val positiveText: String,
    val negativeText: String,
    val hasNegative: Boolean,
    val action: () -> Unit,
) : VacancyItemViewModelState()
