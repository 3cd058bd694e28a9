/*
 * Success case of an environments result, holding the list of NetworkEnvironmentItem entries.
 */
package com.seldevex.dap.mobile.network.controller.configuration.entity

import com.seldevex.dap.mobile.network.entity.NetworkEnvironmentItem

data class EnvironmentsNetworkSuccess(
    val environments: List<NetworkEnvironmentItem>,
) : EnvironmentsNetworkEntity()
