/*
 * Card record with optional id, user and sms; only token is non-null, and userId defaults to 0.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

data class CardItemWithSms(
    val token: String,
    val number: String?,
    val expiresOn: String?,
    val typePay: String?,
    val id: Int?,
    val owner: String?,
    val user: String?,
    val sms: String?,
    var userId: Int = 0
)
