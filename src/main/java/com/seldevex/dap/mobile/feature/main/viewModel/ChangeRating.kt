/*
 * State event carrying a new rating value as a Double.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class ChangeRating(val rating: Double) : MainViewModelState()
