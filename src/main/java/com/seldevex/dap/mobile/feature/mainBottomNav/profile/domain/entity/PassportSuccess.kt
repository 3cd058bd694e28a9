/*
 * Successful UserPassportState case pairing the PassportViewMode with loaded PassportData; data
 * class equality compares both fields.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode
import com.seldevex.dap.mobile.shared.domain.entity.PassportData

data class PassportSuccess(
    val mode: PassportViewMode,
    val passport: PassportData,
) : UserPassportState()
