/*
 * SupportViewModelState carrying preset message text for the support chat.
 */
package com.seldevex.dap.mobile.feature.support.chat.viewModel

data class SetupPresetMessage(val message: String) : SupportViewModelState()
