package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

/**
 * An error message to show on the profile tab.
 */
data class ProfileErrorState(val error: String) : ProfileViewModelState()
