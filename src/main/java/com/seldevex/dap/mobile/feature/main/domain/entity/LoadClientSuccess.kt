/*
 * LoadDataState case with the loaded user, project, unread count, balance, limit, a nullable time
 * and a showBalance flag.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import java.time.ZonedDateTime

data class LoadClientSuccess(
    val user: UserData,
    val project: ProjectData,
    val unread: Int,
    val limit: Long,
    val balance: Long,
    val time: ZonedDateTime?,
    val showBalance: Boolean,
) : LoadDataState()
