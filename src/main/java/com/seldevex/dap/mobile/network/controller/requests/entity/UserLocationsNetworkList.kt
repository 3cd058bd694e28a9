/*
 * Successful user location result holding the location list, which may be empty.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.NetworkUserLocationData

data class UserLocationsNetworkList(val items: List<NetworkUserLocationData>) : UserLocationsNetworkEntity()
