/*
 * Pairs an address with a mutable flag recording whether it is selected.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class AddressSearchItem(
    val address: Address,
    var select: Boolean
)
