/*
 * Describes a button's title and link, and whether it acts as a close button.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

data class ButtonInfo(
    val title: String = "",
    val isClose: Boolean = false,
    val link: String = "",
)
