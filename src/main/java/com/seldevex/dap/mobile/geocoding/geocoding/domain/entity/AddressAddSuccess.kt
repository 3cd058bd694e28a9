/*
 * Singleton success outcome of an address add; it carries no data.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

data object AddressAddSuccess : AddressAddEntity()
