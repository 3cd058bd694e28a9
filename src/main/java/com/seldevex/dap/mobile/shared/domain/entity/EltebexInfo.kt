/*
 * Optional city and region pair; both default to null when absent.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class EltebexInfo(
    val city: String? = null,
    val region: String? = null
)
