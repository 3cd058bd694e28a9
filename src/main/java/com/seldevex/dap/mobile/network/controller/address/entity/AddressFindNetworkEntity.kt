/*
 * Sealed result of an address search, either items found or an error.
 */
package com.seldevex.dap.mobile.network.controller.address.entity

sealed class AddressFindNetworkEntity
