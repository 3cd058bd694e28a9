/*
 * Pairs a card item with its text state as one view-model state value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState

/**
 * Compose takes this mark on trust, so the item and state must not change after construction.
 */
@Immutable
@Stable
data class SetupVacancy(
    val item: VacancyCardItem,
    val state: VacancyCardTextState
): VacancyCardViewModelState()
