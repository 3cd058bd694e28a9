/*
 * Contract for fetching an executor or client profile by uuid, where the executor call also
 * carries flags for messages and FNS notifications.
 */
package com.seldevex.dap.mobile.feature.components.session

import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientEntity
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorEntity

interface IUserSessionRepository {
	suspend fun getExecutorProfile(uuid: String, includeMessages: Boolean, isFnsNotifications: Boolean): UserExecutorEntity
	suspend fun getClientProfile(uuid: String): UserClientEntity
}
