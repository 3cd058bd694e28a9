package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity
import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData

/**
 * Bundles the activation data with the OAuthEntity held in oauth.
 */
data class UserRegisterAuthSuccess(
    val userData: NetworkUserActivationData,
    val oauth: OAuthEntity
) : UserRegisterAuthNetworkEntity()
