/*
 * Screen states emitted during outlet creation, ranging from a reset and the screen's OutletState
 * to prefilled name and address text, a name-error flag, and error messages for the screen or a
 * snackbar.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.OutletState

sealed class OutletCreateViewModelState {
    data object ClearState : OutletCreateViewModelState()

    data class OutletScreenState(val state: OutletState) : OutletCreateViewModelState()

    data class OutletTemplate(val name: String, val address: String) : OutletCreateViewModelState()

    data class OutletErrorName(val error: Boolean) : OutletCreateViewModelState()

    data class OutletError(val message: String) : OutletCreateViewModelState()

    data class OutletSnackbarError(val message: String) : OutletCreateViewModelState()
}
