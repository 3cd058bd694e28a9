package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

/**
 * A data class, so two dialogs with equal items compare equal.
 */
data class ProfileEditDeleteDialog(val item: DialogItem) : ProfileEditViewModelState()
