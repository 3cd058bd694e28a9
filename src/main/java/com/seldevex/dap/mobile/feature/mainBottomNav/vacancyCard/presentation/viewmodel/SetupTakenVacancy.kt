/*
 * Pairs a card item with its text state; destructuring gives them in that order.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState

/**
 * The mark lets Compose skip work for equal values, which holds only if both fields never change.
 */
@Immutable
@Stable
data class SetupTakenVacancy(
    val item: VacancyCardItem,
    val state: VacancyCardTextState
): VacancyCardViewModelState()
