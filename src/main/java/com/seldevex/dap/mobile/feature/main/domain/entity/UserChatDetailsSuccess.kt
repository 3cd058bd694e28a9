/*
 * Success outcome of UserChatDetailsEntity wrapping the loaded UserInfoChatDetails; its data class
 * equality compares that value.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails

data class UserChatDetailsSuccess(val userInfoChatDetails: UserInfoChatDetails) :
    UserChatDetailsEntity()
