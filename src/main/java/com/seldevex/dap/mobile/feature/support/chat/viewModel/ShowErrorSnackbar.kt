/*
 * SupportViewModelState carrying an error message for the support screen.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

data class ShowErrorSnackbar(val message: String) : SupportViewModelState()
