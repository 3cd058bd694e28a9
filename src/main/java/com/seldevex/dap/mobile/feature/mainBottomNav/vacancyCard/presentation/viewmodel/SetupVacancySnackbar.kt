/*
 * View-model state carrying a snackbar message and a flag for success or failure.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

data class SetupVacancySnackbar(
    val message: String,
    val isSuccess: Boolean
): VacancyCardViewModelState()
