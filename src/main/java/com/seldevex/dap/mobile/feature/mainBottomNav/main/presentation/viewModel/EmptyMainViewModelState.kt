/*
 * A singleton MainViewModelState variant with no data; because it is a data object, its toString
 * prints its name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object EmptyMainViewModelState : MainViewModelState()
