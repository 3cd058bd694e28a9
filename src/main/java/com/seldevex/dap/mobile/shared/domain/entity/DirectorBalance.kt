/*
 * Holds a director balance amount as a Double, with an unlimited flag.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class DirectorBalance(
    val amount: Double,
    val isUnlimited: Boolean
)
