/*
 * LoadDataState case with the same client fields as LoadClientSuccess, plus a PushMessage. Only
 * time may be null; every other field is required.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import java.time.ZonedDateTime

data class LoadClientPush(
    val user: UserData,
    val project: ProjectData,
    val unread: Int,
    val limit: Long,
    val balance: Long,
    val time: ZonedDateTime?,
    val showBalance: Boolean,
    val push: PushMessage,
) : LoadDataState()
