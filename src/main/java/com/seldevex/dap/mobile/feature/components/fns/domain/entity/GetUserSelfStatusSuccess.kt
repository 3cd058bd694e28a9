/*
 * Success case of GetUserSelfStatusState wrapping UserStatusSelfData as item; generated equality
 * compares only item.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserStatusSelfData

data class GetUserSelfStatusSuccess(
    val item: UserStatusSelfData
) : GetUserSelfStatusState()
