/*
 * MainViewModelState case carrying an app version string; internal to the module.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class SetupAppVersion(val version: String) : MainViewModelState()
