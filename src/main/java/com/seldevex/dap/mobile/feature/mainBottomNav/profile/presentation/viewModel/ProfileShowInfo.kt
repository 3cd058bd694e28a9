package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

/**
 * Profile state that carries a ProfileItem and a ProfileSheetItem together in one value; two
 * instances are equal only when both fields match.
 */
data class ProfileShowInfo(
    val item: ProfileItem,
    val itemInfo: ProfileSheetItem
): ProfileViewModelState()
