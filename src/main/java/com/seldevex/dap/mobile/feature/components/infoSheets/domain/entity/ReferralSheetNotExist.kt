/*
 * Payload-free case of ReferralSheetState, the counterpart of ReferralSheetExist.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

data object ReferralSheetNotExist : ReferralSheetState()
