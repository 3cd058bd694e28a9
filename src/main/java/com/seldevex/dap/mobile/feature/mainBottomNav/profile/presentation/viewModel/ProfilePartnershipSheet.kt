/*
 * Profile state wrapping one SheetItem; its equality relies on SheetItem's own equals.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class ProfilePartnershipSheet(
    val item: SheetItem
) : ProfileViewModelState()
