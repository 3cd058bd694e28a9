package com.seldevex.dap.mobile.network.controller.address.entity

/**
 * Failed address search result carrying a text message about the failure.
 */
data class AddressFindNetworkError(val message: String): AddressFindNetworkEntity()
