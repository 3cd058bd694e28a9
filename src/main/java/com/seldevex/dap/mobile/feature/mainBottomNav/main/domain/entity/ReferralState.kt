/*
 * Session state declaring an InfoSheetItem for a referral; the protected constructor in this final
 * class keeps creation inside the class.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem

class ReferralState protected constructor() : SessionEntity() {

    val referral: InfoSheetItem
        get() {
            throw NullPointerException()
        }
}
