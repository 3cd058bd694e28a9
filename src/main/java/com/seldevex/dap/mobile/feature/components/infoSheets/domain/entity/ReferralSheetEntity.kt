/*
 * Sealed root for referral lookup results: ReferralSheets or ReferralSheetsEmpty.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

sealed class ReferralSheetEntity
