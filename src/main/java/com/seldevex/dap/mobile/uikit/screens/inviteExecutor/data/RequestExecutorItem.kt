/*
 * Serializable item whose fields all have defaults: a zero id, empty strings, and Default for both
 * enum types.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

import java.io.Serializable

data class RequestExecutorItem(
    val id: Int = 0,
    val name: String = "",
    val text: String = "",
    val hours: String = "",
    val type: RequestExecutorType = RequestExecutorType.Default,
    val status: RequestExecutorStatusType = RequestExecutorStatusType.Default
) : Serializable
