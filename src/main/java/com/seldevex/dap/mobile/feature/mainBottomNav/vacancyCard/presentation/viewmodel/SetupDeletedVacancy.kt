/*
 * View-model state carrying only a card text state, with no card item attached.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState

data class SetupDeletedVacancy(
    val state: VacancyCardTextState
): VacancyCardViewModelState()
