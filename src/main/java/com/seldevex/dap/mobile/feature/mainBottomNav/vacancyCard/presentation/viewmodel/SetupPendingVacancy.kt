/*
 * View-model state pairing a card item with its text state; equal pairs compare equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState

/**
 * Compose trusts this promise unchecked, so both fields must stay unchanged.
 */
@Immutable
@Stable
data class SetupPendingVacancy(
    val item: VacancyCardItem,
    val state: VacancyCardTextState
): VacancyCardViewModelState()
