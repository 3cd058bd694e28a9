/*
 * LeadRegisterState case wrapping one SheetItem; data class equality compares that item.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class LeadSuccess(
    val item: SheetItem
) : LeadRegisterState()
