package com.seldevex.dap.mobile.network.controller.address.entity

/**
 * Singleton failure case for loading addresses; no error details are kept.
 */
data object AddressesNetworkError : AddressesNetworkEntity()
