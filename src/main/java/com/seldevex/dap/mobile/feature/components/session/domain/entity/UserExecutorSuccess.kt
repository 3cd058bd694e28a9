/*
 * UserExecutorEntity case that pairs the loaded UserData with its ExecutorProfile, and compares by
 * value.
 */
package com.seldevex.dap.mobile.feature.components.session.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile

data class UserExecutorSuccess(val user: UserData, val executor: ExecutorProfile) : UserExecutorEntity()
