/*
 * Holds a card item plus its text state; copy() can change either while keeping the other.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState

/**
 * Compose relies on this mark without checking it, so neither field may be mutated.
 */
@Immutable
@Stable
data class SetupRespondedVacancy(
    val item: VacancyCardItem,
    val state: VacancyCardTextState
): VacancyCardViewModelState()
