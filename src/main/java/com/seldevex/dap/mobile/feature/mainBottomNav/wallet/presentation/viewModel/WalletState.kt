package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState

/**
 * Whether the wallet tab is shown to a signed-in executor or to a guest.
 */
data class WalletState(val state: ScreenState) : WalletViewModelState()
