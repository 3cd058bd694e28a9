/*
 * Holds a single nullable token string for a network payload.
 */
package com.seldevex.dap.mobile.network.entity.profile

data class NetworkEltebexToken(
    val token: String? = null
)
