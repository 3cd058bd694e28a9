/*
 * A singleton MainViewModelState variant with no payload; as a data object it has exactly one
 * instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainDeeplinkState : MainViewModelState()
