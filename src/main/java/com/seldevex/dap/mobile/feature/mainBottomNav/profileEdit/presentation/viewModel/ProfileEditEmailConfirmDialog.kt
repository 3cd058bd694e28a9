package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

/**
 * Carries the same SheetItem payload as ProfileEditEmailDialog; only the type tells them apart.
 */
data class ProfileEditEmailConfirmDialog(val dialog: SheetItem) : ProfileEditViewModelState()
