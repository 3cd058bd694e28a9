/*
 * Singleton state without fields; every reference points to the same instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Stable

@Stable
data object VacancyCardHideLoader: VacancyCardViewModelState()
