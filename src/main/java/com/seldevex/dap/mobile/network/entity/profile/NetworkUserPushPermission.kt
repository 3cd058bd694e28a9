package com.seldevex.dap.mobile.network.entity.profile

import json.JsonName

/**
 * Push is enabled unless a value is passed explicitly.
 */
data class NetworkUserPushPermission(
    @JsonName("pushEnable")
    val pushEnable: Boolean = true
)
