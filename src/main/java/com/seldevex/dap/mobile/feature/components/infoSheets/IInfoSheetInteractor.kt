/*
 * Suspending contract for fetching the referral sheet to show and marking a sheet as read.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets

import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetEntity

interface IInfoSheetInteractor {

    suspend fun getReferralSheet(): ReferralSheetEntity

    suspend fun readReferralSheet(id: Int)
}
