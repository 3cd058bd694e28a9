/*
 * A singleton variant of MainViewModelState with no fields, so every reference to it points to the
 * same instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

data object MainShowTaskTab : MainViewModelState()
