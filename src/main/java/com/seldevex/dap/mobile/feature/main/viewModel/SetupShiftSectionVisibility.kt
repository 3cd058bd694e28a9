/*
 * State event carrying the shift section's visibility flag.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class SetupShiftSectionVisibility(val isVisible: Boolean) : MainViewModelState()
