package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.NetworkUserData

/**
 * galvenorId may be omitted here, unlike in UserAuthNetworkSuccess, where it is required.
 */
data class UserDataNetworkSuccess(
    val user: NetworkUserData,
    val galvenorId: String = "",
) : UserDataNetworkEntity()
