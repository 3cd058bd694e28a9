/*
 * Error case of UserPassportState; it carries only a PassportViewMode and no passport data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.PassportViewMode

data class PassportError(
    val mode: PassportViewMode,
) : UserPassportState()
