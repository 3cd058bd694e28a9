package com.seldevex.dap.mobile.network.controller.requests.entity

/**
 * A successful delete carries no payload, so a single data object instance serves every caller.
 */
data object RequestDeleteNetworkSuccess : RequestDeleteNetworkEntity()
