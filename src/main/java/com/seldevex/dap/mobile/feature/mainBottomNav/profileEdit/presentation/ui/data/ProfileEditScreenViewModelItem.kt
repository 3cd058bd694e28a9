/*
 * Immutable holder for display strings and an address-enabled flag; every field defaults to an
 * empty string or true, so a bare constructor call gives a blank state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.ui.data

/**
 * The three address fields are private, so outside code can set them through the constructor or
 * copy but cannot read them, though they still count in equals, hashCode and toString.
 */
data class ProfileEditScreenViewModelItem(
    val title: String = "",
    private val addressHint: String = "",
    private val addressText: String = "",
    val emailHint: String = "",
    val emailError: String = "",
    val emailIncorrect: String = "",
    val button: String = "",
    val supportButton: String = "",
    val deleteButton: String = "",
    val deleteText: String = "",
    private val addressEnabled: Boolean = true
)
