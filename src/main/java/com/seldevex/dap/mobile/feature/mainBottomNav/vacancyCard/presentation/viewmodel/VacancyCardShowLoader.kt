/*
 * Singleton state with no fields, printed by its name through toString.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Stable

@Stable
data object VacancyCardShowLoader: VacancyCardViewModelState()
