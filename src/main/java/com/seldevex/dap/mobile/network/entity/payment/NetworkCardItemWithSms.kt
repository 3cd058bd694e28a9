/*
 * Card record with the same fields as NetworkCardItem plus an id and sms.
 */
package com.seldevex.dap.mobile.network.entity.payment

/**
 * Property sms alone defaults to null; the other strings default empty.
 */
data class NetworkCardItemWithSms(
    val token: String = "",
    val number: String? = "",
    val expiresOn: String? = "",
    val typePay: String? = "",
    val id: Int? = 0,
    val userId: Int? = 0,
    val owner: String? = "",
    val sms: String? = null,
)
