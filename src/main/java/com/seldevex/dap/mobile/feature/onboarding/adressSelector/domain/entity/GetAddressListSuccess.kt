/*
 * Successful GetAddressListEntity case that carries the found AddressSearchItem list.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity

data class GetAddressListSuccess(val list: List<AddressSearchItem>) : GetAddressListEntity()
