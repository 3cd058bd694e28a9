/*
 * Card record with a token, expiry, number, owner, payment type and user id.
 */
package com.seldevex.dap.mobile.network.entity.payment

/**
 * No annotations, so JSON keys match these property names exactly.
 */
data class NetworkCardItem(
    val token: String = "",
    val expiresOn: String? = "",
    val number: String? = "",
    val owner: String? = "",
    val typePay: String? = "",
    val userId: Int? = 0,
)
