/*
 * Wraps a list of NetworkProjectInvites under content, empty by default.
 */
package com.seldevex.dap.mobile.network.entity.project

data class NetworkProjectExecutors(
    val content: List<NetworkProjectInvites> = emptyList()
)
