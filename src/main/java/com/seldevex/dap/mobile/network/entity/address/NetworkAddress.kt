/*
 * Holds a list of address items, which is empty rather than null by default.
 */
package com.seldevex.dap.mobile.network.entity.address

data class NetworkAddress(
        var results: List<NetworkAddressItem> = listOf()
)
