/*
 * Successful positions result, where an empty list still counts as success and not as an error.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.NetworkPosition

data class PositionsNetworkList(val items: List<NetworkPosition>) : PositionsNetworkEntity()
