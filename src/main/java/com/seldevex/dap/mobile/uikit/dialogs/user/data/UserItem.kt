/*
 * Serializable user data passed to the user bottom sheet through its fragment arguments.
 */
package com.seldevex.dap.mobile.uikit.dialogs.user.data

import java.io.Serializable

data class UserItem(
    val name: String = "",
    val phone: String = "",
    val ratingInfo: String = "",
    val rating: Float = 0f,
) : Serializable
