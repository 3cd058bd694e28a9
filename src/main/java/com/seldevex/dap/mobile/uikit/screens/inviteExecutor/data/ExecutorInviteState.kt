/*
 * Two invite modes, Default and Lazy, as plain constants.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class ExecutorInviteState {
    Default,
    Lazy
}
