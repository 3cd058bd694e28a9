/*
 * State event carrying the start/stop QR entry's visibility flag.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class SetupStartStopQr(val showed: Boolean) : MainViewModelState()
