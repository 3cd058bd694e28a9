/*
 * Data-free singleton TasksCardViewModelState case; as a data object its toString prints its name.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

internal data object ShowLoader : TasksCardViewModelState()
