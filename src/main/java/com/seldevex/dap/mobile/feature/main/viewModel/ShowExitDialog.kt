/*
 * A MainViewModelState asking for an exit dialog with message, cancelability and action.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class ShowExitDialog(
    val message: String,
    val cancelable: Boolean = true,
    val action: () -> Unit
) : MainViewModelState()
