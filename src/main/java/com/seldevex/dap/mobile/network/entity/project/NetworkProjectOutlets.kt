/*
 * Wraps a list of NetworkProjectOutlet under content, empty by default.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectOutlets(
    val content: List<NetworkProjectOutlet> = emptyList()
)
