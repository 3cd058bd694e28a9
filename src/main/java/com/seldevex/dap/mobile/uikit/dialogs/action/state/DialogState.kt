/*
 * Names which of a dialog's two actions, left or right, applies.
 */
package com.seldevex.dap.mobile.uikit.dialogs.action.state

enum class DialogState {
    LeftAction,
    RightAction
}
