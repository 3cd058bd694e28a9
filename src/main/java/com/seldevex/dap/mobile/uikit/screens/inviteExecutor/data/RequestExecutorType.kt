/*
 * Two type values; Default is the one RequestExecutorItem uses by default.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class RequestExecutorType {
    Default, Executor
}
