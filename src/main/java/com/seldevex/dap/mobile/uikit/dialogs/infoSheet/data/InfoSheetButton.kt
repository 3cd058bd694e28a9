/*
 * Serializable button data: a title, a close flag and a link, all defaulted.
 */
package com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data

import java.io.Serializable

data class InfoSheetButton(
    val title: String = "",
    val isClose: Boolean = false,
    val link: String = ""
): Serializable
