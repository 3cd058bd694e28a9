/*
 * UserState case wrapping one SheetItem; its equality and copy are based on that item.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

data class UserLead(
    val item: SheetItem
) : UserState()
