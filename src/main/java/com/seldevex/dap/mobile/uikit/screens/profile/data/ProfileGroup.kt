/*
 * Titled list of profile entries; items is var, reassignable after construction.
 */
package com.seldevex.dap.mobile.uikit.screens.profile.data

data class ProfileGroup(
    val title: String = "",
    var items: List<ProfileGroupItem> = listOf(),
)
