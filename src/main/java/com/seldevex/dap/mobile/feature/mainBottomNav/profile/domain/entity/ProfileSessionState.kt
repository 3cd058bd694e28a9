/*
 * Profile session states: FiscalState and FiscalNeedState hold a SheetItem, and ReferralState
 * holds an InfoSheetItem.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class ProfileSessionState {
    data object FiscalSelfState : ProfileSessionState()
    data class FiscalState(val fiscal: SheetItem): ProfileSessionState()

    /**
     * It is distinct from FiscalState despite the same payload type, so when branches tell them
     * apart.
     */
    data class FiscalNeedState(val fiscal: SheetItem): ProfileSessionState()

    data class ReferralState(val referral: InfoSheetItem): ProfileSessionState()

    data object EmptyState: ProfileSessionState()
}
