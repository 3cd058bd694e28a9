/*
 * Profile state wrapping one DialogItem; copy can replace the item while keeping the type.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

data class ProfileLogoutDialog(
    val item: DialogItem
): ProfileViewModelState()
