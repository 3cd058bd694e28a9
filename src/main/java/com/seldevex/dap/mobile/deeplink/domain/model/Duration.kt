/*
 * Holds an optional from-to pair of integers; both bounds default to null.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class Duration(
    val from: Int? = null,
    val to: Int? = null
)
