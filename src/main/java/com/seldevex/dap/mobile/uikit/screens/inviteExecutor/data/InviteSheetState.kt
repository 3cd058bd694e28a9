/*
 * Enumerates three states: Default, Id and Phone.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

enum class InviteSheetState {
    Default, Id, Phone
}
