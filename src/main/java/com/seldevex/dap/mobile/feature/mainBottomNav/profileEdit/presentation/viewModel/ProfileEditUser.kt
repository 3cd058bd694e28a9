package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditItem

/**
 * Two users compare equal whenever their wrapped ProfileEditItem values compare equal.
 */
data class ProfileEditUser(val item: ProfileEditItem) : ProfileEditViewModelState()
