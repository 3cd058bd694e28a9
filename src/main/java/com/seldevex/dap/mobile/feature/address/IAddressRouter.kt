/*
 * Declares back navigation, either without a result or carrying a chosen address.
 */
package com.seldevex.dap.mobile.feature.address

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

interface IAddressRouter {
    fun routBack()
    fun routBack(address: Address)
}
