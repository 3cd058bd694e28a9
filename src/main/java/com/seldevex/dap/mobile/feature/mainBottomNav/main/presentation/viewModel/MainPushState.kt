/*
 * A singleton MainViewModelState variant with no fields, so any two references to it are equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainPushState : MainViewModelState()
