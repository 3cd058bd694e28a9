/*
 * Four status values; Default has ordinal zero and is RequestExecutorItem's default.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class RequestExecutorStatusType {
    Default, Expired, Completed, Active
}
