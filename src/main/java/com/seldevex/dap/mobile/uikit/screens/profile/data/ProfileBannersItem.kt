/*
 * Holds one profile banner's display data; every field except type defaults to empty or zero.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.data

import androidx.compose.runtime.Stable

@Stable
data class ProfileBannersItem(
    val title: String = "",
    val text: String = "",
    val image: Int = 0,
    val color: Int = 0,
    val textHexColor: Int = 0,
    val backgroundColor: Int = 0,
    val type: ProfileBannersItemType,
)
