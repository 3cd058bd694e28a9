/*
 * One profile entry pairing a title and Int image with its kind.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.data

data class ProfileGroupItem(
    val title: String,
    val image: Int,
    val type: ProfileGroupItemType,
)
