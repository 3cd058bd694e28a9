/*
 * Referral result with no item; the view model maps it using isFirst.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

data object ReferralSheetsEmpty : ReferralSheetEntity()
