/*
 * Singleton failure outcome of an address add, with no payload.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

data object AddressAddError : AddressAddEntity()
