/*
 * Parcelable holder for a text, a button label and a delay value.
 */
package com.seldevex.dap.mobile.uikit.screens.login.clientRegistration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationClientInfo(
    val text: String,
    val button: String,
    val delay: Long,
):Parcelable
