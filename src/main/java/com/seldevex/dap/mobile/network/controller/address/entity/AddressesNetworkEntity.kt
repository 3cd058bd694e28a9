package com.seldevex.dap.mobile.network.controller.address.entity

/**
 * Sealed outcome of loading a list of addresses, either success or error.
 */
sealed class AddressesNetworkEntity
