/*
 * UserClientEntity case that pairs the loaded UserData with its ClientProfile, and compares by
 * value.
 */
package com.seldevex.dap.mobile.feature.components.session.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile

data class UserClientSuccess(val user: UserData, val client: ClientProfile) : UserClientEntity()
