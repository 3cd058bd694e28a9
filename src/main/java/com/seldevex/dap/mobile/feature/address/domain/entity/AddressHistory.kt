/*
 * Address history result, holding the list of addresses in items.
 */
package com.seldevex.dap.mobile.feature.address.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class AddressHistory(val items: List<Address>) : AddressHistoryEntity()
