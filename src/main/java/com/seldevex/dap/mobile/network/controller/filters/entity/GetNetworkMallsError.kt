package com.seldevex.dap.mobile.network.controller.filters.entity

/**
 * Failure outcome of the malls fetch, a singleton with no payload.
 */
data object GetNetworkMallsError : GetNetworkMallsEntity()
