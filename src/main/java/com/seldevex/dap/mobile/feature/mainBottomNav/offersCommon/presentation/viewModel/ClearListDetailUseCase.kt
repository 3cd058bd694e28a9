package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

/**
 * Called when the catalog opens to drop an opened list detail. No list detail is kept anywhere
 * in this app, so there is nothing to drop.
 */
class ClearListDetailUseCase {

    operator fun invoke() = Unit
}
