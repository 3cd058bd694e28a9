/*
 * Bundles a set of display strings and two state values into one immutable value object that can
 * travel through Java serialization.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

import java.io.Serializable

/**
 * Every string defaults to empty and both states default to Default, so a bare InviteSheetItem()
 * is valid and copy() can change single fields; serializing an instance needs InviteSheetState and
 * ExecutorInviteState to be serializable too, or writing it fails at runtime.
 */
data class InviteSheetItem(
    val title: String = "",
    val text: String = "",

    val phone: String = "",
    val phoneLabel: String = "",
    val phoneTitle: String = "",
    val phoneText: String = "",

    val idLabel: String = "",
    val idTitle: String = "",
    val idText: String = "",

    val textError: String = "",
    val buttonError: String = "",
    val buttonErrorRepeat: String = "",

    val textConnection: String = "",
    val buttonConnection: String = "",
    val buttonConnectionRepeat: String = "",

    val buttonExist: String = "",

    val textNotExist: String = "",
    val textNotExistId: String = "",
    val buttonNotExist: String = "",

    val textInvitationSent: String = "",
    val buttonInvitationSent: String = "",

    val textTaskTaken: String = "",
    val buttonTaskTaken: String = "",

    val textBlocked: String = "",
    val buttonBlocked: String = "",

    val state: InviteSheetState = InviteSheetState.Default,
    val stateInvite: ExecutorInviteState = ExecutorInviteState.Default
) : Serializable
