/*
 * Successful client data request result, wrapping the received NetworkClient as user.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkClient

data class UserClientNetworkSuccess(
    val user: NetworkClient
) : UserClientNetworkEntity()
