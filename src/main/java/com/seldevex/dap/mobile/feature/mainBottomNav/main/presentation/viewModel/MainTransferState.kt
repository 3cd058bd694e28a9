/*
 * A singleton MainViewModelState variant with no payload; equality holds only against itself.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainTransferState : MainViewModelState()
