package com.seldevex.dap.mobile.feature.components.infoSheets.viewModel

/**
 * Set after a sheet loads and its Show event is logged.
 */
data object ShowReferralSheets : InfoSheetViewModelState()
