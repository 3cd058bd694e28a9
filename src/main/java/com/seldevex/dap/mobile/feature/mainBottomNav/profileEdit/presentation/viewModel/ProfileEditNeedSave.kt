package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Both true and false are emitted, so callers must read needSave.
 */
data class ProfileEditNeedSave(val needSave: Boolean) : ProfileEditViewModelState()
