/*
 * Serializable profile data with a default for every field.
 */
package com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data

import java.io.Serializable

/**
 * The private message still takes part in the generated equals, hashCode, toString and copy.
 */
data class InviteSheetProfileItem(
    val name: String = "",
    val rating: String = "",
    val image: String? = null,
    private val message: String? = null,
    val id: Long? = null,
    val phone: String? = null
) : Serializable
