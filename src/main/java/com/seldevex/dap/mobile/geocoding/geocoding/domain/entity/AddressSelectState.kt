/*
 * Sealed result of resolving one address, subclassed by AddressSelectSuccess and
 * AddressSelectError.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

sealed class AddressSelectState
