package com.seldevex.dap.mobile.feature.main.viewModel

/**
 * The call-centre phone of the drawer; an empty phone hides the row.
 */
internal data class SetupCallCenterNumber(val phone: String) : MainViewModelState()
