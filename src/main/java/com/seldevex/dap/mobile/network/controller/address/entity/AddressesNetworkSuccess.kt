package com.seldevex.dap.mobile.network.controller.address.entity

import com.seldevex.dap.mobile.network.entity.NetworkHistoryAddressData

/**
 * Successful load holding the returned history address entries, which may be empty.
 */
data class AddressesNetworkSuccess(val items: List<NetworkHistoryAddressData>) : AddressesNetworkEntity()
