/*
 * Registration success holding only activation data, without the OAuthEntity
 * UserRegisterAuthSuccess adds.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.entity.NetworkUserActivationData

data class UserRegisterSuccess(
    val userData: NetworkUserActivationData
) : UserRegisterDataNetworkEntity()
