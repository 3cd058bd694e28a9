/*
 * Wallet view-model state subclass with a protected constructor and a show property.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

class WalletLoader protected constructor() : WalletViewModelState() {
    val show: Boolean get() = throw NullPointerException()
}
