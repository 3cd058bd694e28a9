/*
 * Carries the cancel dialog's title and subtitle, both taken from the string provider.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel

data class ShowCancelDialog(val title: String, val subtitle: String) : PassportDataScanViewModelState()
