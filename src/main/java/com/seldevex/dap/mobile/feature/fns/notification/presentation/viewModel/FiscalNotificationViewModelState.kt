/*
 * Root of the states FiscalNotificationViewModel publishes, ShowMessage among them.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.viewModel

sealed class FiscalNotificationViewModelState
