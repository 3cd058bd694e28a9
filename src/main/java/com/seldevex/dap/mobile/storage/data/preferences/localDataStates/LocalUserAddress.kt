/*
 * Outcome of GetLocalUserAddressState that wraps an Address; equality between instances follows
 * Address equality.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class LocalUserAddress(val data: Address) : GetLocalUserAddressState()
