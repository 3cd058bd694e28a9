/*
 * Rate success wrapping one NetworkRateData value as its payload.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.NetworkRateData

data class RateNetworkSuccess(val rate: NetworkRateData) : RateNetworkEntity()
