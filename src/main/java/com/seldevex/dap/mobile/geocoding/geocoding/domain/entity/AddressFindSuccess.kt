/*
 * Address search result for a success, carrying the addresses found.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class AddressFindSuccess(
    val items: List<Address>
) : AddressFindState()
