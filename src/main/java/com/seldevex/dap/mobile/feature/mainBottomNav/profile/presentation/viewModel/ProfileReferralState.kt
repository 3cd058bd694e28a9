/*
 * Profile state wrapping an InfoSheetItem under the field name referral, compared by value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem

data class ProfileReferralState(
    val referral: InfoSheetItem
): ProfileViewModelState()
