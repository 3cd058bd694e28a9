/*
 * A view-model state variant that bundles the dialog text, two flags and a callback; because it is
 * a data class, equality also compares the action lambda.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel

data class ShowQuestionDialog(
    val message: String,
    val cancelable: Boolean,
    val positiveText: String,
    val negativeText: String,
    val hasNegative: Boolean,
    val action: () -> Unit
) : CreateVacancyConfirmViewModelState()
