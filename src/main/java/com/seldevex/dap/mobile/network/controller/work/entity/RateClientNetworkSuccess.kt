/*
 * Success outcome of RateClientNetworkEntity, wrapping a NetworkRateClientData payload in data.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.work.NetworkRateClientData

data class RateClientNetworkSuccess(val data: NetworkRateClientData) :
    RateClientNetworkEntity()
