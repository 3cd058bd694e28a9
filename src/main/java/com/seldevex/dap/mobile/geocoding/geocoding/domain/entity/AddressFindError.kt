/*
 * Address search result for a failure, carrying only its message.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

data class AddressFindError(
    val message: String
) : AddressFindState()
