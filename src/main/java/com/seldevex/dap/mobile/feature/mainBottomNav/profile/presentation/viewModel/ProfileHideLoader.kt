/*
 * Profile state with no data; it has one shared instance, so any two references to it compare
 * equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data object ProfileHideLoader: ProfileViewModelState()
