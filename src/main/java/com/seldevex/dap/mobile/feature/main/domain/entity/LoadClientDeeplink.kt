/*
 * LoadDataState case with the same client fields as LoadClientSuccess, plus a deeplink held two
 * ways: as a GetDeeplinkState and as its raw string. As in the other client cases, time may be
 * null.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkState
import java.time.ZonedDateTime

data class LoadClientDeeplink(
    val user: UserData,
    val project: ProjectData,
    val unread: Int,
    val limit: Long,
    val balance: Long,
    val time: ZonedDateTime?,
    val showBalance: Boolean,
    val deeplink: GetDeeplinkState,
    val deeplinkString: String,
) : LoadDataState()
