/*
 * Base type for the states posted to the cancellation-reason screen.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.viewModel

sealed class CancellationReasonViewModelState
