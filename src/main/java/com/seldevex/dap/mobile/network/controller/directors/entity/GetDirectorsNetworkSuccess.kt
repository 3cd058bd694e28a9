/*
 * Success result of a directors request, carrying the received list of directors.
 */
package com.seldevex.dap.mobile.network.controller.directors.entity

import com.seldevex.dap.mobile.network.entity.NetworkDirector

data class GetDirectorsNetworkSuccess(
    val list: List<NetworkDirector>
) : GetDirectorsNetworkEntity()
