/*
 * A singleton MainViewModelState variant with no fields; its equals and hashCode are fixed for its
 * single instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainWalletPushState : MainViewModelState()
