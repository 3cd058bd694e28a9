package com.seldevex.dap.mobile.network.controller.filters.entity

/**
 * Success outcome of the malls fetch, wrapping the parsed NetworkMalls payload.
 */
data class GetNetworkMallsSuccess(
  val malls: NetworkMalls,
) : GetNetworkMallsEntity()
