/*
 * Referral result holding one InfoSheetItem; the view model reads item.type for analytics.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem

data class ReferralSheets(val item: InfoSheetItem) : ReferralSheetEntity()
