/*
 * Profile state wrapping one ActionSheetItem; two instances are equal when their items are equal.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem

data class ProfileImageDialog(
    val item: ActionSheetItem
): ProfileViewModelState()
