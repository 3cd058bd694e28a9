/*
 * Sealed result of adding an address, subclassed by AddressAddSuccess and AddressAddError.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

sealed class AddressAddEntity
