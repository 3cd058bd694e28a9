/*
 * Serializable holder for a hint's picture string, optional local picture resource, title, text
 * and button label.
 */
package com.seldevex.dap.mobile.uikit.dialogs.hint.data

import java.io.Serializable

data class HintDialogItem(
    val picture: String,
    val localPicture: Int?,
    val title: String,
    val text: String,
    val button: String
): Serializable
