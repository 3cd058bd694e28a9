/*
 * Singleton state telling the screen the selection was blank.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel

data object ShowEmptyError : CancellationReasonViewModelState()
