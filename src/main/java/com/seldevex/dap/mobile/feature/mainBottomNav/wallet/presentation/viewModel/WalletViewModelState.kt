/*
 * Sealed root of all wallet screen states, so a when over it can be exhaustive without an else
 * branch.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.viewModel

sealed class WalletViewModelState
