/*
 * Server failure state holding a retry callback and a contacts callback.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

internal data class SetupServerError(
    val action: () -> Unit,
    val actionContacts: () -> Unit
) : LaunchViewModelState()
