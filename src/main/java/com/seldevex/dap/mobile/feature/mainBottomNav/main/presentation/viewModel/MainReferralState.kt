/*
 * A MainViewModelState variant wrapping one InfoSheetItem, rather than the SheetItem type that
 * several other variants use.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem

data class MainReferralState(
    val referral: InfoSheetItem,
) : MainViewModelState()
