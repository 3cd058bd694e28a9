package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem

/**
 * Carries the same ActionSheetItem payload as ProfileEditImageDialog; only the type distinguishes
 * them.
 */
data class ShowZendeskUnavailableSheet(val item: ActionSheetItem) : ProfileEditViewModelState()
