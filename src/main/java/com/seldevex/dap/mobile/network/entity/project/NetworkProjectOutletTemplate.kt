/*
 * Pairs a name with an address, both non-null and empty by default.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectOutletTemplate(
    val name: String = "",
    val address: String = ""
)
