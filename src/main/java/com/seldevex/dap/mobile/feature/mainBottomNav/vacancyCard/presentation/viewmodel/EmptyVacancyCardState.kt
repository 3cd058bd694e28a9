/*
 * Single shared view-model state instance that carries no data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Stable

@Stable
data object EmptyVacancyCardState : VacancyCardViewModelState()
