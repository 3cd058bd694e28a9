/*
 * Sealed root type that ReferralSheetExist and ReferralSheetNotExist both extend.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity

sealed class ReferralSheetState
