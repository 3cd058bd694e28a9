/*
 * Immutable profile-edit record whose text fields default to empty strings and whose emailVerify
 * flag defaults to true.
 */
package com.seldevex.dap.mobile.uikit.screens.profileEdit.data

data class ProfileEditItem(
    val name: String = "",
    val phone: String = "",
    val image: String = "",
    val address: String = "",
    val email: String = "",
    val emailVerify: Boolean = true
)
