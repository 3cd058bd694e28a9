package com.seldevex.dap.mobile.network.controller.address.entity

/**
 * Singleton success case of the no-data address result, with no payload.
 */
data object AddressSimpleNetworkSuccess : AddressSimpleNetworkEntity()
