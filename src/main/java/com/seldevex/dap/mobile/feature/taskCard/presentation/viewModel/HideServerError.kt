/*
 * Data-free singleton TasksCardViewModelState case; equals and toString come from it being a data
 * object.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data object HideServerError : TasksCardViewModelState()
