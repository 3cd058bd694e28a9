package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Lambdas compare by reference, so the same message with a new lambda is unequal.
 */
data class ProfileEditInfoMessage(
    val message: String,
    val action: () -> Unit
) : ProfileEditViewModelState()
