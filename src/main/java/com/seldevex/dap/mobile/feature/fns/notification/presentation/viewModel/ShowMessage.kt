package com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel

/**
 * Shows the given message to the user.
 */
data class ShowMessage(val message: String) : FiscalNotificationViewModelState()
