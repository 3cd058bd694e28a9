/*
 * Holds a status label with its text color and background color as strings.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

data class BonusStatus(
    val text: String = "",
    val textColor: String = "",
    val backgroundColor: String = "",
)
