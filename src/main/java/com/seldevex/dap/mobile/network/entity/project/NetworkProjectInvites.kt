/*
 * Holds one entry; only phone is non-null, the rest are nullable with empty, zero or null
 * defaults.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectInvites(
    val id: Long? = null,
    val executorStatus: String? = "",
    val name: String? = "",
    val phone: String = "",
    val rating: Double? = 0.0,
    val image: String? = ""
)
