package com.seldevex.dap.mobile.network.controller.address.entity

/**
 * Sealed outcome of an address call that yields only success or failure.
 */
sealed class AddressSimpleNetworkEntity
