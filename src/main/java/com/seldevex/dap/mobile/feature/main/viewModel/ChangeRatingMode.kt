/*
 * State event carrying the boolean rating mode flag.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class ChangeRatingMode(val mode: Boolean) : MainViewModelState()
