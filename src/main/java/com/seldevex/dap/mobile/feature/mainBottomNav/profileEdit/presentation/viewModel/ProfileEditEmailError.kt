package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Holds no message, so every email error is the same instance.
 */
data object ProfileEditEmailError : ProfileEditViewModelState()
