package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkUserLink

/**
 * Success case of a link result, wrapping a NetworkUserLink as its item.
 */
data class UserLinkNetworkSuccess(val item: NetworkUserLink) : UserLinkNetworkEntity()
