/*
 * Time state of ExecutorItem. Items default to Empty.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class ExecutorTimeState {
    Empty,
    Busy
}
