/*
 * Status values for ExecutorItem.status. The empty companion object lets extensions attach to the
 * type.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class ExecutorState {
    Default,
    Invited,
    Repeated,
    Deleted;

    companion object
}
