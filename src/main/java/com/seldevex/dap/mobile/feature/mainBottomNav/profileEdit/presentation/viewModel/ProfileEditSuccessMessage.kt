package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * A success message to show on the profile edit screen.
 */
data class ProfileEditSuccessMessage(val message: String) : ProfileEditViewModelState()
