/*
 * Successful GetAddressEntity case that carries the resulting Address value.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address

data class GetAddressSuccess(val address: Address) : GetAddressEntity()
