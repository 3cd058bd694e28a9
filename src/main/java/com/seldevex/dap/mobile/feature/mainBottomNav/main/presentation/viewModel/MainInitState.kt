/*
 * A singleton MainViewModelState variant with no payload; its generated toString prints its name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainInitState : MainViewModelState()
