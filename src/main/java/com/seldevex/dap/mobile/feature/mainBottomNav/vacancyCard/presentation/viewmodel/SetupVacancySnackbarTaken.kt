/*
 * Carries one snackbar message; as a data class, equal messages give equal states.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
data class SetupVacancySnackbarTaken(
    val message: String
): VacancyCardViewModelState()
