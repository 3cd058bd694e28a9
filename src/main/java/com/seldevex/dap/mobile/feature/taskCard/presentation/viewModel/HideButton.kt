/*
 * Data-free singleton TasksCardViewModelState case; every reference points to the same instance.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data object HideButton : TasksCardViewModelState()
