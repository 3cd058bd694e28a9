/*
 * Holds a titled coordinate pair; each field is nullable and defaults to empty text or zero.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class Distance(
    val title: String? = "",
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0
)
