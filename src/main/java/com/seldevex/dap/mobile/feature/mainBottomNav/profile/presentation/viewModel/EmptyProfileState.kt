/*
 * Profile state with no data; as a data object it has one instance and prints its own name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data object EmptyProfileState: ProfileViewModelState()
