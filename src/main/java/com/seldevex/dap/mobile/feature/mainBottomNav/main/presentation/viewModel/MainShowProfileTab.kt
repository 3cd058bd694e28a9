/*
 * A singleton variant of MainViewModelState with no fields; because it is a data object, its
 * toString is its name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainShowProfileTab : MainViewModelState()
