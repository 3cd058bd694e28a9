/*
 * Holds a card item and text state, compared field by field in equals and hashCode.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState

/**
 * An unchecked promise to Compose: mutating either field after creation would leave the screen out
 * of date.
 */
@Immutable
@Stable
data class SetupUnauthorizedVacancy(
    val item: VacancyCardItem,
    val state: VacancyCardTextState
): VacancyCardViewModelState()
