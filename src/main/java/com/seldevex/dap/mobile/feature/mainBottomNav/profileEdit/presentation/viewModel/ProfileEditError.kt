package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * An error to show on the profile edit screen.
 */
data class ProfileEditError(val message: String) : ProfileEditViewModelState()
