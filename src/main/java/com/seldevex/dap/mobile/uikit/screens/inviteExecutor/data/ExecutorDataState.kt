/*
 * Three forms of executor data: default, id and phone. Stored on ExecutorItem.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class ExecutorDataState {
    Default,
    Id,
    Phone
}
