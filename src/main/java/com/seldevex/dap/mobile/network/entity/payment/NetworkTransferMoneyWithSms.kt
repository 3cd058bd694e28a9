/*
 * Immutable transfer payload; sms may be left null, and provider falls back to a fixed default.
 */
package com.seldevex.dap.mobile.network.entity.payment

data class NetworkTransferMoneyWithSms (
    val amount: Int,
    val fromType: String,
    val fromEntityId: Int,
    val uuid: String,
    val status: String,
    val type: String,
    val executorCardId: String,
    val sms: String? = null,
    val provider: String = "QIWI"
)
