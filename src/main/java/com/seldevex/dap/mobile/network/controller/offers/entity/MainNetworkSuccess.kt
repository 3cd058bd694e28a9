/*
 * Successful main-data result that wraps the received NetworkMainData payload for callers.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.offers.NetworkMainData

data class MainNetworkSuccess(val data: NetworkMainData) : MainNetworkEntity()
