/*
 * Carries a message and a callback; the lambda compares by reference in equality.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

data class ShowVacancyInfoDialog(
    val message: String,
    val action: () -> Unit
): VacancyCardViewModelState()
