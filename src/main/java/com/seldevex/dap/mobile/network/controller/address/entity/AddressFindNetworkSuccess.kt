package com.seldevex.dap.mobile.network.controller.address.entity

import com.seldevex.dap.mobile.network.entity.address.NetworkAddressItem

/**
 * Successful address search result with the found items; nothing forbids an empty list.
 */
data class AddressFindNetworkSuccess(val items: List<NetworkAddressItem>): AddressFindNetworkEntity()
