/*
 * Success case of UserEntity, carrying the UserData that was obtained.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

data class UserSuccess(val user: UserData) : UserEntity()
