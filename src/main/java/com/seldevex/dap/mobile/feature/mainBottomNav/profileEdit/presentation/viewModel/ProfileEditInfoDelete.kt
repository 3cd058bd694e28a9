package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditDeleteState

/**
 * Where the account deletion stands, for the delete block of the screen.
 */
data class ProfileEditInfoDelete(val state: ProfileEditDeleteState) : ProfileEditViewModelState()
