package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Both true and false are emitted, so callers must read needVerify.
 */
data class ProfileEditNeedEmailVerify(val needVerify: Boolean) : ProfileEditViewModelState()
