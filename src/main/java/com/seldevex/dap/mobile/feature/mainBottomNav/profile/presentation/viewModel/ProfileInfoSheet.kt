/*
 * Profile state wrapping one ProfileSheetItem; its equality and copy come from the data class.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem

data class ProfileInfoSheet(
    val item: ProfileSheetItem
): ProfileViewModelState()
