package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

/**
 * Sealed base for the states this view model emits.
 */
sealed class WorkDoneViewModelState
