/*
 * Contract for reading the current referral info sheet and dismissing one by its id.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets

import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetState

interface IInfoSheetConfiguration {

    fun getReferralSheet(): ReferralSheetState

    fun readReferralSheet(id: Int)
}
