/*
 * Payload-free singleton failure outcome for resolving a single address.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

data object AddressSelectError : AddressSelectState()
