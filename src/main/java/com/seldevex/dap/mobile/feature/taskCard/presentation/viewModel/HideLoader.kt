package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * Hides the loading indicator of the task card.
 */
internal data object HideLoader : TasksCardViewModelState()
