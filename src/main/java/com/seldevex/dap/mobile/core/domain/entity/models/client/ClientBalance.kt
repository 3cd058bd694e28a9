/*
 * Pairs a balance amount, zero by default, with a flag marking it unlimited.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.client

data class ClientBalance(
    val amount: Double = 0.0,
    val isUnlimited: Boolean = false,
)
