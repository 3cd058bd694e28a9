/*
 * Card record where only token is required; userId is mutable, defaulting to 0.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

data class CardItem(
    val token: String,
    val expiresOn: String?,
    val number: String?,
    val owner: String?,
    val typePay: String?,
    var userId: Int = 0
)
