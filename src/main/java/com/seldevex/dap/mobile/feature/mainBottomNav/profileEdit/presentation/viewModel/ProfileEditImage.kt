package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * The image is held as a plain String, and equality compares its contents.
 */
data class ProfileEditImage(val image: String) : ProfileEditViewModelState()
