package com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel

import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem

/**
 * Shows the given message to the user.
 */
data class ShowMessage(val message: FiscalNotificationItem) : FiscalNotificationViewModelState()
