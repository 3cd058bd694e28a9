/*
 * Carries one error message; states with the same text compare equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

data class VacancyCardShowError(
    val message: String
): VacancyCardViewModelState()
