/*
 * Failed GetAddressListEntity case that carries the error as a string.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity

data class GetAddressListError(val error: String) : GetAddressListEntity()
