/*
 * Singleton state with no data, so every emission of it compares equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Stable

@Stable
data object ShowVacancyShimmerLoader: VacancyCardViewModelState()
