/*
 * Success outcome of resolving one address, carrying the resolved Address as item.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class AddressSelectSuccess(
    val item: Address
) : AddressSelectState()
