package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

/**
 * Called when the catalog opens to handle a notification click. No notification click is kept
 * anywhere in this app, so there is nothing to handle.
 */
class ClickNotificationUseCase {

    fun execute() = Unit
}
