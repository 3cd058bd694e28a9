package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity
import com.seldevex.dap.mobile.network.entity.NetworkUserData

/**
 * Successful authorization result with the user, its OAuth entity and galvenorId.
 */
data class UserAuthNetworkSuccess(
    val user: NetworkUserData,
    val oauth: OAuthEntity,
    val galvenorId: String,
) : UserAuthNetworkEntity()
